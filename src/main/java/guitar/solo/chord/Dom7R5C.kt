/*
 * Describes a four-note dominant seventh shape rooted on string 5 that reaches two frets below its
 * root. getExercise() picks an exercise at the shifted fret, and its 3NPS variant depends on the
 * scale name passed in.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaC7
import guitar.solo.note.NoteShape

class Dom7R5C(fret: Int = 0): ChordVoices {
    override val name = "Dom7R5C"
    override val intervals = intArrayOf(0,4,3,3)

    /**
     * Frets below 2 move up 12, so lFret - 2 in chord() stays non-negative for non-negative input.
     * For example, fret 0 becomes 12, and its lowest note sits at 10.
     */
    val lFret = if (fret < 2) fret + 12 else fret

    override fun chord(): MutableList<NoteShape> {
        return mutableListOf(
            NoteShape("3", "R", 5, lFret),
            NoteShape("2", "3", 4, lFret - 1),
            NoteShape("4", "b7", 3, lFret),
            NoteShape("1", "R", 2, lFret - 2),
        )
    }

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "ChordTone" -> PentaC7(lFret, chord().map { n -> n.interval }.distinct())
            "3NPS Arpeggio" -> MixolydianTNPS(lFret, 4, chord().map { n -> n.interval }.distinct())
            "Diatonic" -> PentaC7(lFret, null, type = "Diatonic")
            "3NPS" -> if (scale.contains("Lydian")) {
                IonianTNPS(lFret, 4)
            } else if (scale.contains("Mixolydian")) {
                DorianTNPS(lFret, 4)
            } else {
                MixolydianTNPS(lFret, 4)
            }
            else -> PentaC7(lFret)
        }

    }
}
