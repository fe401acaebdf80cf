/*
 * Builds a minor-seventh chord shape directly at the given fret, with no octave shift, and maps
 * exercise requests to exercises at that fret. In both 3NPS branches a Dorian scale name gives
 * AeolianTNPS, Phrygian gives LocrianTNPS and anything else gives PhrygianTNPS, with the arpeggio
 * also getting the distinct interval labels.
 */
package guitar.solo.chord

import guitar.solo.exercises.AeolianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.LocrianTNPS
import guitar.solo.exercises.PentaAm
import guitar.solo.exercises.PhrygianTNPS
import guitar.solo.note.NoteShape

class Min7R5A(private val fret: Int = 0) : ChordVoices {
    override val name = "Min7R5A"
    /**
     * Running sums 0, 3, 7, 10 match the R, b3, 5 and b7 labels.
     */
    override val intervals = intArrayOf(0, 3, 4, 3)

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "3NPS" -> {
                if (scale.contains("Dorian"))
                    AeolianTNPS(fret, 4)
                else if (scale.contains("Phrygian"))
                    LocrianTNPS(fret, 4)
                else
                    PhrygianTNPS(fret, 4)
            }
            "Diatonic" -> PentaAm(fret, null, "Diatonic")
            "3NPS Arpeggio" ->
                if (scale.contains("Dorian"))
                    // distinct() matters here because chord() lists "5" twice, so the arpeggio
                    // gets four labels, not five.
                    AeolianTNPS(fret, 4, chord().map { it.interval }.distinct())
                else if (scale.contains("Phrygian"))
                    LocrianTNPS(fret, 4, chord().map { it.interval }.distinct())
                else
                    PhrygianTNPS(fret, 4, chord().map { it.interval }.distinct())
            "ChordTone" -> PentaAm(fret, chord().map { it.interval }.distinct())
            else -> PentaAm(fret)
        }
    }

    override fun chord(): List<NoteShape> {
        val shapes = mutableListOf<NoteShape>()
        // At fret 0 the shared finger label becomes "O", so the three shapes placed at fret use it
        // instead of "1".
        val firstFinger = if (fret == 0) "O" else "1"
        shapes.add(NoteShape(firstFinger, "R", 5, fret))
        shapes.add(NoteShape("3", "5", 4, fret + 2))
        shapes.add(NoteShape(firstFinger, "b7", 3, fret))
        shapes.add(NoteShape("2", "b3", 2, fret + 1))
        shapes.add(NoteShape(firstFinger, "5", 1, fret))
        return shapes
    }
}
