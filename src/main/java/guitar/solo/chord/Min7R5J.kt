/*
 * Builds a minor-seventh chord shape at lFret and maps exercise requests to exercises there. For
 * 3NPS, a Dorian scale name gives AeolianTNPS, Phrygian gives LocrianTNPS and anything else gives
 * PhrygianTNPS.
 */
package guitar.solo.chord

import guitar.solo.exercises.AeolianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.LocrianTNPS
import guitar.solo.exercises.PentaCm
import guitar.solo.exercises.PhrygianTNPS
import guitar.solo.note.NoteShape

class Min7R5J(fret: Int = 0) : ChordVoices {
    override val name = "Min7R5J"
    override val intervals = intArrayOf(0, 3, 4, 3)
    /**
     * The cutoff is 2 here because chord() reaches down to lFret - 2, so fret 1 becomes 13, which
     * puts that shape at 11.
     */
    private val lFret = if (fret < 2) fret + 12 else fret

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "3NPS Arpeggio" -> PhrygianTNPS(lFret, 4, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaCm(lFret, null, "Diatonic")
            "ChordTone" -> PentaCm(lFret, chord().map { it.interval }.distinct())
            "3NPS" -> {
                if (scale.contains("Dorian"))
                    AeolianTNPS(lFret, 4)
                else if (scale.contains("Phrygian"))
                    LocrianTNPS(lFret, 4)
                else
                    PhrygianTNPS(lFret, 4)
            }
            else -> PentaCm(lFret)
        }
    }

    override fun chord(): List<NoteShape> {
        val shapes = mutableListOf<NoteShape>()
        shapes.add(NoteShape("2", "R", 5, lFret))
        shapes.add(NoteShape("1", "b3", 4, lFret - 2))
        shapes.add(NoteShape("3", "b7", 3, lFret))
        shapes.add(NoteShape("4", "b3", 2, lFret + 1))
        return shapes
    }
}
