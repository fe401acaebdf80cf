/*
 * Describes a four-note dominant thirteenth shape rooted on string 6 and maps exercise requests
 * onto PentaE7 or MixolydianTNPS at the chord's own fret.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaE7
import guitar.solo.note.NoteShape

// Dom 13 R6 Chord declaration
class Dom13R6(private val fret: Int = 0): ChordVoices {
    override val name = "Dom13R6"
    override val intervals = intArrayOf(0,2,2,3,2,1)

    override fun chord(): MutableList<NoteShape> {
        return mutableListOf(
            NoteShape("1", "R", 6, fret),
            NoteShape("2", "b7", 4, fret),
            NoteShape("3", "3", 3, fret + 1),
            NoteShape("4", "13", 2, fret + 2),
        )
    }

    /**
     * ChordTone and 3NPS Arpeggio get chord()'s intervals after distinct(). Any unmatched exercise
     * kind, including an unknown string, falls back to a plain PentaE7, and scale is not read.
     */
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "ChordTone" -> PentaE7(fret, chord().map { n -> n.interval }.distinct())
            "3NPS Arpeggio" -> MixolydianTNPS(fret, 1, chord().map { n -> n.interval }.distinct())
            "Diatonic" -> PentaE7(fret, null, type = "Diatonic")
            "3NPS" -> MixolydianTNPS(fret)
            else -> PentaE7(fret)
        }

    }
}
