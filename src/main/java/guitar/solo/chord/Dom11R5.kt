/*
 * Eleventh shape rooted on string 5, played as one fret across five strings, with exercises chosen
 * by exercise type.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaA7
import guitar.solo.note.NoteShape

class Dom11R5(private val fret : Int = 0) : ChordVoices {
    override val name : String = "Dom11R5"
    override val intervals = intArrayOf(0,2,2,1,2,3)
    /**
     * Frets below 2 move up an octave for the exercises, but chord() reads the raw fret, so with
     * fret 0 the shape sits at the nut while the exercises start at 12.
     */
    private val lFret : Int = if(fret < 2) fret+12 else fret

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "3NPS" -> DorianTNPS(lFret, 4)
            "3NPS Arpeggio" -> DorianTNPS(lFret, 4, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaA7(lFret, null,"Diatonic")
            "ChordTone" -> PentaA7(lFret, chord().map { it.interval }.distinct())
            else -> PentaA7(lFret)
        }
    }

    override fun chord(): List<NoteShape> {
        return mutableListOf(
            NoteShape("1", "R", 5, fret),
            NoteShape("1", "11", 4, fret),
            NoteShape("1", "b7", 3, fret),
            NoteShape("1", "9", 2, fret),
            NoteShape("1", "5", 1, fret),
        )
    }
}
