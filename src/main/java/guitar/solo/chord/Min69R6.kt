/*
 * Models a four-note chord shape with R on string 6, using strings 6, 4, 3 and 2, and returns an
 * Exercise for a requested type. Both 3NPS variants use DorianTNPS whatever the scale.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaEm
import guitar.solo.note.NoteShape

class Min69R6(fret: Int = 0) : ChordVoices {
    override val name: String = "Min69R6"
    override val intervals: IntArray = intArrayOf(0, 2, 1, 4, 2)

    // Positions near the nut are played an octave higher
    val lFret = if (fret < 1) fret + 12 else fret

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "ChordTone" -> {
                PentaEm(lFret, chord().map { it.interval }.distinct())
            }
            "3NPS Arpeggio" -> {
                DorianTNPS(lFret, 1, chord().map { it.interval }.distinct())
            }
            "Diatonic" -> {
                PentaEm(lFret, null, "Diatonic")
            }
            "3NPS" -> {
                DorianTNPS(lFret)
            }
            else -> PentaEm(lFret)
        }
    }

    override fun chord(): List<NoteShape> {
        val notes: MutableList<NoteShape> = mutableListOf()

        // The lowest note is lFret - 1, so only fret 0 needs raising: it becomes 12 and gives
        // frets 12, 11, 11, 12, while fret 1 gives 1, 0, 0, 1.
        notes.add(NoteShape("2", "R", 6, lFret))
        notes.add(NoteShape("1", "6", 4, lFret - 1))
        notes.add(NoteShape("3", "9", 3, lFret - 1))
        notes.add(NoteShape("3", "5", 2, lFret))

        return notes
    }
}
