package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaA7
import guitar.solo.note.NoteShape

/**
 * Dominant 9 chord (Root on the 5th string)
 * R-3-b7-9-5
 */
class Dom9R5(fret: Int = 0) : ChordVoices {
    override val name = "Dom9R5"
    /**
     * Semitone gaps R-9-3-5-b7: 2, 2, 3, 3, which gives 0, 2, 4, 7 and 10 above the root.
     */
    override val intervals = intArrayOf(0, 2, 2, 3, 3)
    /**
     * The 3 is played one fret below this. Any fret under 1 therefore moves up 12: fret 0 gives
     * 12, and the 3 lands on 11 instead of -1.
     */
    private val lFret = if (fret < 1) fret + 12 else fret   // fret to use for this chord

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        // Every exercise is built from lFret, not the raw fret, so it lines up with chord().
        return when (exerciseType) {
            "ChordTone" -> PentaA7(lFret, chord().map { it.interval }.distinct())
            "3NPS Arpeggio" -> DorianTNPS(lFret, 4, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaA7(lFret, null, "Diatonic")
            "3NPS" -> DorianTNPS(lFret, 4)
            else -> PentaA7(lFret)
        }
    }

    /**
     * R-3-b7-9-5
     * R is on the 5th string      fret 0
     * 3 is on the 4th string      fret -1
     * b7 is on the 3rd string     fret 0
     * 9 is on the 2nd string      fret 0
     * 5 is on the 1st string      fret 0
     */
    override fun chord(): List<NoteShape> {
        val notes = mutableListOf<NoteShape>()
        notes.add(NoteShape("2", "R", 5, lFret))
        notes.add(NoteShape("1", "3", 4, lFret - 1))
        notes.add(NoteShape("3", "b7", 3, lFret))
        notes.add(NoteShape("3", "9", 2, lFret))
        notes.add(NoteShape("3", "5", 1, lFret))
        return notes
    }
}
