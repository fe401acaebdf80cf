/*
 * Models a four-note chord shape on strings 6, 4, 3 and 2 and turns a requested exercise type into
 * an Exercise. Everything is placed from lFret. Both the arpeggio and 3NPS branches pick a mode
 * class by substring of scale, testing Dorian and then Phrygian, and anything else goes to
 * AeolianTNPS. Chord-tone and arpeggio exercises receive the distinct interval labels of chord().
 */
package guitar.solo.chord

import guitar.solo.exercises.AeolianTNPS
import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaGm
import guitar.solo.exercises.PhrygianTNPS
import guitar.solo.note.NoteShape

class Min11R6(fret: Int = 0) : ChordVoices {
    override val name: String = "Min11"
    override val intervals: IntArray = intArrayOf(0, 2, 1, 2, 2, 3)

    // Positions near the nut are played an octave higher
    val lFret = if (fret < 2) fret + 12 else fret

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "ChordTone" -> {
                PentaGm(lFret, chord().map { it.interval }.distinct())
            }
            "3NPS Arpeggio" -> {
                when {
                    scale.contains("Dorian") -> DorianTNPS(lFret, 1, chord().map { it.interval }.distinct())
                    scale.contains("Phrygian") -> PhrygianTNPS(lFret, 1, chord().map { it.interval }.distinct())
                    else -> AeolianTNPS(lFret, 1, chord().map { it.interval }.distinct())
                }
            }
            "Diatonic" -> {
                PentaGm(lFret, null, "Diatonic")
            }
            "3NPS" -> {
                when {
                    scale.contains("Dorian") -> DorianTNPS(lFret)
                    scale.contains("Phrygian") -> PhrygianTNPS(lFret)
                    else -> AeolianTNPS(lFret)
                }
            }
            else -> PentaGm(lFret)
        }
    }

    override fun chord(): List<NoteShape> {
        val notes: MutableList<NoteShape> = mutableListOf()

        // The lowest note is lFret - 2, which is why inputs below 2 are raised. Fret 0 gives frets
        // 12, 12, 12, 10, and fret 2 gives 2, 2, 2, 0. String 5 gets no shape.
        notes.add(NoteShape("1", "R", 6, lFret))
        notes.add(NoteShape("3", "b7", 4, lFret))
        notes.add(NoteShape("4", "b3", 3, lFret))
        notes.add(NoteShape("2", "11", 2, lFret - 2))

        return notes
    }
}
