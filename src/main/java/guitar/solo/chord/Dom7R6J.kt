package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaE7
import guitar.solo.note.NoteShape

/**
 * Dominant 7 chord, J form (Root on the 6th string)
 * R-b7-3-5
 */
class Dom7R6J(private val fret: Int = 0) : ChordVoices {
    override val name = "Dom7R6J"
    /**
     * Semitone gaps between the stacked chord tones R-3-5-b7: 4 up to the 3, 3 up to the 5, 3 up
     * to the b7. That puts them at 0, 4, 7 and 10 above the root.
     */
    override val intervals = intArrayOf(0, 4, 3, 3)

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        // "ChordTone" and "3NPS Arpeggio" take the distinct intervals of chord(), which are R, b7,
        // 3 and 5. Any unknown exercise type falls back to plain PentaE7.
        return when (exerciseType) {
            "ChordTone" -> PentaE7(fret, chord().map { it.interval }.distinct())
            "3NPS Arpeggio" -> MixolydianTNPS(fret, 1, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaE7(fret, null, "Diatonic")
            "3NPS" -> MixolydianTNPS(fret, 0)
            else -> PentaE7(fret)
        }
    }

    /**
     * R-b7-3-5
     * R is on the 6th string     fret 0
     * b7 is on the 4th string    fret 0
     * 3 is on the 3rd string     fret 1
     * 5 is on the 2nd string     fret 0
     */
    override fun chord(): List<NoteShape> {
        val notes = mutableListOf<NoteShape>()
        notes.add(NoteShape("1", "R", 6, fret))
        notes.add(NoteShape("2", "b7", 4, fret))
        // This is the only note off the root fret, one fret higher. For fret 0 and up it never
        // goes below 0, so no octave shift is needed.
        notes.add(NoteShape("4", "3", 3, fret + 1))
        notes.add(NoteShape("3", "5", 2, fret))
        return notes
    }
}
