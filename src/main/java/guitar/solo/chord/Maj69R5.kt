package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaCa
import guitar.solo.note.NoteShape

/**
 * Major 6/9 chord (Root on the 5th string)
 * R-3-6-9-5
 */
class Maj69R5(fret: Int = 0) : ChordVoices {
    override val name = "Maj69R5"
    /**
     * Semitone gaps R-9-3-5-6: 2, 2, 3, 2, which gives 0, 2, 4, 7 and 9 above the root.
     */
    override val intervals = intArrayOf(0, 2, 2, 3, 2)
    /**
     * Both the 3 and the 6 sit at lFret - 1, so fret 0 becomes 12 and keeps them on fret 11 rather
     * than -1.
     */
    val lFret = if (fret < 1) fret + 12 else fret   // fret to use for this chord

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "ChordTone" -> PentaCa(lFret, chord().map { it.interval }.distinct())
            "3NPS Arpeggio" -> MixolydianTNPS(lFret, 4, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaCa(lFret, null, "Diatonic")
            "3NPS" -> when {
                // contains() is case-sensitive, so "Mixolydian" does not match "Lydian" and these
                // two branches never overlap. Scales naming neither get MixolydianTNPS.
                scale.contains("Lydian") -> IonianTNPS(lFret, 4)
                scale.contains("Mixolydian") -> DorianTNPS(lFret, 4)
                else -> MixolydianTNPS(lFret, 4)
            }
            else -> PentaCa(lFret)
        }
    }

    /**
     * R-3-6-9-5
     * R is on the 5th string   fret 0
     * 3 is on the 4th string   fret -1
     * 6 is on the 3rd string   fret -1
     * 9 is on the 2nd string   fret 0
     * 5 is on the 1st string   fret 0
     */
    override fun chord(): List<NoteShape> {
        val notes = mutableListOf<NoteShape>()
        notes.add(NoteShape("2", "R", 5, lFret))
        notes.add(NoteShape("1", "3", 4, lFret - 1))
        notes.add(NoteShape("1", "6", 3, lFret - 1))
        notes.add(NoteShape("3", "9", 2, lFret))
        notes.add(NoteShape("3", "5", 1, lFret))
        return notes
    }
}
