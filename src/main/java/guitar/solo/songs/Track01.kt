/*
 * Defines a ready-made song in G at tempo 126, using the BillieJean beat and ChordBass bass
 * patterns. Its four 4-beat chords, C, G, Am and F, make 16 beats. Two of them use the A minor
 * pentatonic scale, and the other two use no scale.
 */
package guitar.solo.songs

import guitar.solo.chord.ChordScale
import guitar.solo.chord.MajR5C
import guitar.solo.chord.MajR6E
import guitar.solo.chord.MajR6G
import guitar.solo.chord.MinR5A
import guitar.solo.sound.BillieJean
import guitar.solo.sound.ChordBass

val track01 = Song("Track01", "G", 126, 24, 70, BillieJean.name, 127, ChordBass.name, 33, 127, 2, 70, 5, 4,
    chordScale = mutableListOf(ChordScale("C", 4, false, MajR5C().name, "A minorPentatonic"),
        ChordScale("G", 4, false, MajR6G().name, "No scale"),
        ChordScale("Am", 4, false, MinR5A().name, "A minorPentatonic"),
        ChordScale("F", 4, false, MajR6E().name, "No scale"))
)
