/*
 * Builds a minor-sixth chord shape at lFret and maps exercise requests to exercises. Both 3NPS
 * branches pick PhrygianTNPS only when the scale name contains Phrygian, and DorianTNPS otherwise.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaEm
import guitar.solo.exercises.PhrygianTNPS
import guitar.solo.note.NoteShape

class Min6R6J(fret: Int = 0) : ChordVoices {
    override val name = "Min6R6J"
    override val intervals = intArrayOf(0, 3, 4, 2)
    /**
     * Frets below 1 gain twelve, so default 0 becomes 12 and the lFret - 1 entry in chord()
     * becomes 11.
     */
    private val lFret = if (fret < 1) fret + 12 else fret

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "3NPS" -> if (scale.contains("Phrygian")) PhrygianTNPS(lFret) else DorianTNPS(lFret)
            "3NPS Arpeggio" -> if (scale.contains("Phrygian"))
                // Each chord() call builds a new list. distinct() drops repeated interval labels,
                // though this shape has none.
                PhrygianTNPS(lFret, 1, chord().map { it.interval }.distinct()) else DorianTNPS(lFret, 1, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaEm(lFret, null, "Diatonic")
            "ChordTone" -> PentaEm(lFret, chord().map { it.interval }.distinct())
            else -> PentaEm(lFret)
        }
    }

    override fun chord(): List<NoteShape> {
        val shapes = mutableListOf<NoteShape>()
        shapes.add(NoteShape("2", "R", 6, lFret))
        shapes.add(NoteShape("1", "6", 4, lFret - 1))
        shapes.add(NoteShape("3", "b3", 3, lFret))
        shapes.add(NoteShape("4", "5", 2, lFret))
        return shapes
    }
}
