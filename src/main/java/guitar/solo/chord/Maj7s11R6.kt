/*
 * Describes a major seventh sharp-eleven voicing rooted on string 6, and every exercise type uses
 * a Lydian pattern at lFret whatever scale is passed.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.LydianTNPS
import guitar.solo.exercises.PentaLydian
import guitar.solo.note.NoteShape

class Maj7s11R6(private val fret: Int = 0) : ChordVoices {
    override val name: String = "Maj7#11R6"
    /**
     * Read as successive semitone steps, 0, 4, 2 and 5 add up to 4, 6 and 11, which matches the 3,
     * #11 and 7 labels in chord().
     */
    override val intervals: IntArray = intArrayOf(0, 4,2,5)
    // Positions near the nut are played an octave higher
    val lFret = if (fret < 1) fret + 12 else fret
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "3NPS" -> LydianTNPS(lFret)
            "3NPS Arpeggio" -> LydianTNPS(lFret, 1, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaLydian(lFret, null, exerciseType)
            "ChordTone" -> PentaLydian(lFret, chord().map { it.interval }.distinct())
            else -> PentaLydian(lFret)
        }

    }

    override fun chord(): List<NoteShape> {
        val chordShape = mutableListOf<NoteShape>()
        chordShape.add(NoteShape("2", "R", 6, lFret))
        chordShape.add(NoteShape("3", "7", 4, lFret+1))
        chordShape.add(NoteShape("4", "3", 3, lFret+1))
        // Fret 0 becomes lFret 12, so this note lands on fret 11, while fret 1 is not shifted and
        // puts it on fret 0.
        chordShape.add(NoteShape("1", "#11", 2, lFret-1))
        return chordShape
    }
}
