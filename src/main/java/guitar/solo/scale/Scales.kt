/*
 * Lists the scales that suit a chord as "root type" strings that Scale can parse back.
 * getRockScales tests each name/table pair with scaleFits against the chord's intervals.
 * altMinorPentatonics then appends extra minor pentatonics taken from the root's major scale, and
 * three common root scales are ensured last.
 */
package guitar.solo.scale

import guitar.solo.chord.ChordVoice
import guitar.solo.note.Note

val scalesNameArray =
    arrayOf(
        "minorPentatonic",
        "MajorPentatonic",
        "bluesScale",
        "dominantPentatonic",
        "majorBluesScale",

        "Ionian",
        "Dorian",
        "Phrygian",
        "PhrygianDominant",


        "Lydian",
        "LydianDominant",
        "Mixolydian",
        "Aeolian",
        "Locrian",

        "Melodic Minor",
        "Harmonic Minor",
        "alteredScale",
        "diminishedWHScale",
        "diminishedHWScale",
        "wholeToneScale",
        "HinduPentatonic",
        "YoPentatonic",
    )
/**
 * Must keep the same order as scalesNameArray, since getRockScales reads both with one index i.
 */
val scalesArray =
    arrayOf(
        minorPentatonic,
        MajorPentatonic,
        bluesScale,
        dominantPentatonic,
        majorBluesScale,
        ionian,
        dorian,
        phrygian,
        phrygianDominant,
        lydian,
        lydianDominant,
        mixolydian,
        aeolian,
        locrian,
        melodicMinor,
        harmonicMinor,
        alteredScale,
        diminishedWHScale,
        diminishedHWScale,
        wholeScale,
        hinduPentatonic,
        yoPentatonic,
    )

fun getRockScales(chordVoice: ChordVoice): List<String> {
    val scaleArray = mutableListOf<String>()
    // The first entry is always "No scale", ahead of every fitting scale.
    scaleArray.add("No scale")
    var i = 0
    for (scale in scalesArray) {
        if (scaleFits(chordVoice.chordVoicing.intervals, scalesArray[i])) {
            scaleArray.add(chordVoice.chordRoot + " " + scalesNameArray[i])
        }
        i++
    }
    altMinorPentatonics(scaleArray, chordVoice)

    // Each of these three root scales is appended only if no earlier step added that exact string,
    // so missing ones land at the end in this order.
    if (!scaleArray.contains(chordVoice.chordRoot + " minorPentatonic")) scaleArray.add(chordVoice.chordRoot + " minorPentatonic")

    if (!scaleArray.contains(chordVoice.chordRoot + " bluesScale")) scaleArray.add(chordVoice.chordRoot + " bluesScale")

    if (!scaleArray.contains(chordVoice.chordRoot + " MajorPentatonic")) scaleArray.add(chordVoice.chordRoot + " MajorPentatonic")

    return scaleArray
}

// True when every running sum of the chord intervals is hit by a running sum of the scale intervals.
fun scaleFits(
    chordIntervals: IntArray,
    scaleIntervals: IntArray,
): Boolean {
    var sumIntervals = 0
    var position = 0
    // chordIntervals must hold at least one value. With the non-negative steps above, sums only
    // grow, so overshooting the current target means that chord tone is absent.
    var target = chordIntervals[0]

    // Chord 0, 4, 3 against ionian: sum 0 hits 0, sum 4 hits 4, and sum 7 hits 7, so position
    // reaches 3 and the result is true. A tone above the last sum (11 for ionian) gives false.
    for (interval in scaleIntervals) {
        sumIntervals += interval
        if (target == sumIntervals) {
            position += 1
            if (position >= chordIntervals.size) return true
            target += chordIntervals[position]
        } else if (sumIntervals >= target) break
    }
    return false
}

// Adds minor pentatonics rooted on degrees of the chord root's major scale, chosen by chord type.
fun altMinorPentatonics(
    scaleArray: MutableList<String>,
    chordVoice: ChordVoice,
) {
    // The indexes below, up to 6, assume this list holds at least seven notes.
    val notes: List<Note> = Scale("${chordVoice.chordRoot} Ionian").getScaleNotes()
    // Chord types not listed add nothing.
    when (chordVoice.chordType) {
        "maj7", "maj9" -> {
            scaleArray.add(notes[2].noteFullName + " minorPentatonic")
            scaleArray.add(notes[5].noteFullName + " minorPentatonic")
            scaleArray.add(notes[6].noteFullName + " minorPentatonic")
        }

        "6" -> scaleArray.add(notes[5].noteFullName + " minorPentatonic")

        "m", "m6", "m7", "m9", "m11", "m6/9" -> {
            scaleArray.add(notes[1].noteFullName + " minorPentatonic")
            scaleArray.add(notes[4].noteFullName + " minorPentatonic")
        }

        "", "7", "9", "11", "13" -> {
            scaleArray.add(notes[1].noteFullName + " minorPentatonic")
            scaleArray.add(notes[4].noteFullName + " minorPentatonic")
            scaleArray.add(notes[5].noteFullName + " minorPentatonic")
            // Only this group also adds an altered scale, rooted on notes[0].
            scaleArray.add(notes[0].noteFullName + " alteredScale")
        }
    }
}
