/*
 * Models a four-note chord shape with R on string 5, spanning strings 5 to 2, and returns an
 * Exercise for a requested type while ignoring scale.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaCm
import guitar.solo.note.NoteShape

class Min69R5(fret: Int = 0) : ChordVoices {
    override val name: String = "Min69R5"
    override val intervals: IntArray = intArrayOf(0, 2, 1, 4, 2)

    // Positions near the nut are played an octave higher
    val lFret = if (fret < 2) fret + 12 else fret

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "ChordTone" -> {
                PentaCm(lFret, chord().map { it.interval }.distinct())
            }
            "3NPS Arpeggio" -> {
                // Both 3NPS variants start five frets above lFret, so fret 5 gives DorianTNPS at
                // 10. The other branches use lFret itself.
                DorianTNPS(lFret + 5, 1, chord().map { it.interval }.distinct())
            }
            "Diatonic" -> {
                PentaCm(lFret, null, "Diatonic")
            }
            "3NPS" -> {
                DorianTNPS(lFret + 5)
            }
            else -> PentaCm(lFret)
        }
    }

    override fun chord(): List<NoteShape> {
        val notes: MutableList<NoteShape> = mutableListOf()
        // The lowest note is lFret - 2. Fret 2 stays put and gives frets 2, 0, 1, 2, while fret 1
        // becomes 13 and gives 13, 11, 12, 13.
        notes.add(NoteShape("3", "R", 5, lFret))
        notes.add(NoteShape("1", "b3", 4, lFret - 2))
        notes.add(NoteShape("2", "6", 3, lFret - 1))
        notes.add(NoteShape("4", "9", 2, lFret))
        return notes
    }
}
