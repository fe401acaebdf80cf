/*
 * Describes a three-note dominant seventh shape rooted on string 5, with its third one fret lower.
 * getExercise() picks a PentaA7 or DorianTNPS exercise at the adjusted fret.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaA7
import guitar.solo.note.NoteShape

class Dom7R5S(fret: Int = 0): ChordVoices {
    override val name = "Dom7R5S"
    override val intervals = intArrayOf(0,4,3,3)

    /**
     * Only frets below 1 shift up 12, which keeps lFret - 1 from going negative at fret 0. Fret 0
     * gives 12, so the third sits at 11.
     */
    val lFret = if (fret < 1) fret + 12 else fret

    override fun chord(): MutableList<NoteShape> {
        return mutableListOf(
            NoteShape("2", "R", 5, lFret),
            NoteShape("1", "3", 4, lFret - 1),
            NoteShape("3", "b7", 3, lFret),
        )
    }

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "ChordTone" -> PentaA7(lFret, chord().map { it.interval }.distinct())
            "3NPS Arpeggio" -> DorianTNPS(lFret, 4, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaA7(lFret, null, type = "Diatonic")
            "3NPS" -> DorianTNPS(lFret, 4)
            else -> PentaA7(lFret)
        }

    }
}
