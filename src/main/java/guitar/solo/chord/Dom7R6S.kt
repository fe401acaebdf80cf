package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaE7
import guitar.solo.note.NoteShape

/**
 * Dominant 7 chord, S form (Root on the 6th string)
 * R-b7-3
 */
class Dom7R6S(private val fret: Int = 0) : ChordVoices {
    override val name = "Dom7R6S"
    /**
     * These are the same gaps as Dom7R6J (R-3-5-b7), although chord() here leaves out the 5.
     */
    override val intervals = intArrayOf(0, 4, 3, 3)

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        // For "ChordTone" and "3NPS Arpeggio" the target tones come from chord(), so they are only
        // R, b7 and 3.
        return when (exerciseType) {
            "ChordTone" -> PentaE7(fret, chord().map { it.interval }.distinct())
            "3NPS Arpeggio" -> MixolydianTNPS(fret, 1, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaE7(fret, null, "Diatonic")
            "3NPS" -> MixolydianTNPS(fret, 0)
            else -> PentaE7(fret)
        }
    }
    /**
     * R-b7-3
     * R is on the 6th string     fret 0
     * b7 is on the 4th string    fret 0
     * 3 is on the 3rd string     fret 1
     */
    override fun chord(): List<NoteShape> {
        val notes = mutableListOf<NoteShape>()
        notes.add(NoteShape("1", "R", 6, fret))
        notes.add(NoteShape("2", "b7", 4, fret))
        // The 3 sits one fret above the root fret, and the other notes stay on it.
        notes.add(NoteShape("3", "3", 3, fret + 1))
        return notes
    }
}
