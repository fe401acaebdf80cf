/*
 * Builds a minor-seventh chord shape at lFret and maps exercise requests to exercises there. The
 * 3NPS and arpeggio branches share one rule: a scale name containing Dorian gives DorianTNPS,
 * Phrygian gives PhrygianTNPS, and anything else gives AeolianTNPS. The arpeggio also receives the
 * distinct interval labels from chord().
 */
package guitar.solo.chord

import guitar.solo.exercises.AeolianTNPS
import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaEm
import guitar.solo.exercises.PhrygianTNPS
import guitar.solo.note.NoteShape

class Min7R6J(fret: Int = 0) : ChordVoices {
    override val name = "Min7R6J"
    override val intervals = intArrayOf(0, 3, 4, 3)
    /**
     * Frets below 1 move up twelve, so the default 0 yields 12.
     */
    val lFret = if (fret < 1) fret + 12 else fret

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "3NPS" -> {
                // Dorian is tested first, so a scale name containing both words gets DorianTNPS.
                if (scale.contains("Dorian"))
                    DorianTNPS(lFret)
                else if (scale.contains("Phrygian"))
                    PhrygianTNPS(lFret)
                else
                    AeolianTNPS(lFret)
            }
            "3NPS Arpeggio" -> {
                if (scale.contains("Dorian"))
                    DorianTNPS(lFret, 1, chord().map { it.interval }.distinct())
                else if (scale.contains("Phrygian"))
                    PhrygianTNPS(lFret, 1, chord().map { it.interval }.distinct())
                else
                    AeolianTNPS(lFret, 1, chord().map { it.interval }.distinct())
            }
            "Diatonic" -> PentaEm(lFret, null, "Diatonic")
            "ChordTone" -> PentaEm(lFret, chord().map { it.interval }.distinct())
            else -> PentaEm(lFret)
        }
    }

    override fun chord(): List<NoteShape> {
        val shapes = mutableListOf<NoteShape>()
        // The b7, b3 and 5 shapes all sit at lFret with finger label "3".
        shapes.add(NoteShape("2", "R", 6, lFret))
        shapes.add(NoteShape("3", "b7", 4, lFret))
        shapes.add(NoteShape("3", "b3", 3, lFret))
        shapes.add(NoteShape("3", "5", 2, lFret))
        return shapes
    }
}
