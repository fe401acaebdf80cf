/*
 * Four-note shape with R, b3, b5 and bb7 labels rooted on string 5, plus exercises that start five
 * frets above its root fret.
 */
package guitar.solo.chord

import guitar.solo.exercises.AlteredTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaLocrian
import guitar.solo.note.NoteShape

class Dim7R5(fret : Int = 0) : ChordVoices {
    override val name : String = "Dim7R5"
    override val intervals = intArrayOf(0,3,3,3)
    /**
     * Frets below 1 move up an octave, so 0 becomes 12 and lFret-1 in chord() never drops below
     * fret 0.
     */
    val lFret : Int = if(fret < 1) fret+12 else fret
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "3NPS" -> AlteredTNPS(lFret+5)
            "3NPS Arpeggio" -> AlteredTNPS(lFret+5,1, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaLocrian(lFret+5, null,"Diatonic")
            "ChordTone" -> PentaLocrian(lFret+5, chord().map { it.interval }.distinct())
            else -> PentaLocrian(lFret+5)
        }
    }
    override fun chord(): List<NoteShape> {
        return mutableListOf(
            NoteShape("2", "R", 5, lFret),
            NoteShape("3", "b5", 4, lFret+1),
            NoteShape("1", "bb7", 3, lFret-1),
            NoteShape("4", "b3", 2, lFret+1),
        )
    }
}
