package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaE7
import guitar.solo.note.NoteShape

/**
 * Dominant 9 chord (Root on the 6th string)
 * R-b7-9-5
 * R is on the 6th string      fret 0
 * b7 is on the 4th string     fret 0
 * 9 is on the 3rd string      fret -1
 * 5 is on the 2nd string      fret 0
 */
class Dom9R6(fret: Int = 0) : ChordVoices {
    override val name = "Dom9R6"
    /**
     * Gaps R-9-3-5-b7 place the tones at 0, 2, 4, 7 and 10. chord() has no 3, so "ChordTone"
     * targets R, b7, 9 and 5.
     */
    override val intervals = intArrayOf(0, 2, 2, 3, 3)
    /**
     * The 9 sits at lFret - 1, so frets under 1 move up 12. For example, fret 0 gives lFret 12 and
     * puts the 9 on 11.
     */
    val lFret = if (fret < 1) fret + 12 else fret   // fret to use for this chord
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "ChordTone" -> PentaE7(lFret, chord().map { it.interval }.distinct())
            "3NPS Arpeggio" -> MixolydianTNPS(lFret, 1, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaE7(lFret, null, "Diatonic")
            "3NPS" -> MixolydianTNPS(lFret, 0)
            else -> PentaE7(lFret)
        }
    }

    override fun chord(): List<NoteShape> {
        val notes = mutableListOf<NoteShape>()
        notes.add(NoteShape("2", "R", 6, lFret))
        notes.add(NoteShape("3", "b7", 4, lFret))
        notes.add(NoteShape("1", "9", 3, lFret - 1))
        notes.add(NoteShape("4", "5", 2, lFret))
        return notes
    }
}
