package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.PentaEd
import guitar.solo.note.NoteShape

/**
 * Major 6/9 chord (Root on the 6th string)
 * R-3-6-9-5
 * R is on the 6th string   fret 0
 * 3 is on the 5th string   fret -1
 * 6 is on the 4th string   fret -1
 * 9 is on the 3rd string   fret -1
 * 5 is on the 2nd string   fret 0
 */
class Maj69R6(fret: Int = 0) : ChordVoices {
    override val name = "Maj69R6"
    /**
     * Gaps R-9-3-5-6 place the tones at 0, 2, 4, 7 and 9 semitones.
     */
    override val intervals = intArrayOf(0, 2, 2, 3, 2)
    /**
     * Three notes (3, 6, 9) sit at lFret - 1. Fret 0 becomes 12, which puts them on 11.
     */
    val lFret = if (fret < 1) fret + 12 else fret   // fret to use for this chord
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        // Both 3NPS variants use IonianTNPS whatever the scale. Only the start value differs: 1
        // with chord tones, 0 without.
        return when (exerciseType) {
            "ChordTone" -> PentaEd(lFret, chord().map { it.interval }.distinct())
            "3NPS Arpeggio" -> IonianTNPS(lFret, 1, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaEd(lFret, null, "Diatonic")
            "3NPS" -> IonianTNPS(lFret, 0)
            else -> PentaEd(lFret)
        }
    }

    override fun chord(): List<NoteShape> {
        val notes = mutableListOf<NoteShape>()
        notes.add(NoteShape("2", "R", 6, lFret))
        notes.add(NoteShape("1", "3", 5, lFret - 1))
        notes.add(NoteShape("1", "6", 4, lFret - 1))
        notes.add(NoteShape("1", "9", 3, lFret - 1))
        notes.add(NoteShape("3", "5", 2, lFret))
        return notes
    }
}
