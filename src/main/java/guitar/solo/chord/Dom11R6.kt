/*
 * Four-note shape rooted on string 6 with R, b7, 9 and 11 labels, paired with Mixolydian and
 * pentatonic exercises.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaG7
import guitar.solo.note.NoteShape

class Dom11R6(fret : Int = 0) : ChordVoices {
    override val name : String = "Dom11R6"
    override val intervals = intArrayOf(0,2,2,1,2,3)
    /**
     * Frets below 2 move up an octave because chord() reaches down to lFret-2; fret 1 becomes 13,
     * which puts the 11 at fret 11.
     */
    private val lFret : Int = if(fret < 2) fret+12 else fret

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "3NPS" -> MixolydianTNPS(lFret)
            "3NPS Arpeggio" -> MixolydianTNPS(lFret, 1, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaG7(lFret, null,"Diatonic")
            "ChordTone" -> PentaG7(lFret, chord().map { it.interval }.distinct())
            else -> PentaG7(lFret)
        }
    }

    override fun chord(): List<NoteShape> {
        return mutableListOf(
            NoteShape("3", "R", 6, lFret),
            NoteShape("4", "b7", 4, lFret),
            NoteShape("2", "9", 3, lFret-1),
            NoteShape("1", "11", 2, lFret-2),
        )
    }
}
