/*
 * Models one minor-sixth chord shape at a fret and chooses the exercise that goes with it.
 * getExercise builds each exercise at lFret, and its arpeggio and chord-tone branches pass in the
 * distinct interval labels taken from chord().
 */
package guitar.solo.chord

import guitar.solo.exercises.AeolianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.LocrianTNPS
import guitar.solo.exercises.PentaAm
import guitar.solo.exercises.PhrygianTNPS
import guitar.solo.note.NoteShape

class Min6R5J(fret: Int = 0) : ChordVoices {
    override val name = "Min6R5J"
    /**
     * Running sums 0, 3, 7, 9 match the R, b3, 5 and 6 labels in chord().
     */
    override val intervals = intArrayOf(0, 3, 4, 2)
    /**
     * Frets below 1 move up twelve, so the default 0 gives 12 and the lFret - 1 shape sits at 11,
     * not -1.
     */
    val lFret = if (fret < 1) fret + 12 else fret

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "3NPS" -> {
                if (scale.contains("Dorian"))
                    AeolianTNPS(lFret, 4)
                else if (scale.contains("Phrygian"))
                    LocrianTNPS(lFret, 4)
                else
                    PhrygianTNPS(lFret, 4)
            }
            "3NPS Arpeggio" -> PhrygianTNPS(lFret, 4, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaAm(lFret, null, "Diatonic")
            "ChordTone" -> PentaAm(lFret, chord().map { it.interval }.distinct())
            else -> PentaAm(lFret)
        }
    }

    override fun chord(): List<NoteShape> {
        val shapes = mutableListOf<NoteShape>()
        shapes.add(NoteShape("2", "R", 5, lFret))
        shapes.add(NoteShape("1", "6", 3, lFret - 1))
        shapes.add(NoteShape("4", "b3", 2, lFret + 1))
        shapes.add(NoteShape("3", "5", 1, lFret))
        return shapes
    }
}
