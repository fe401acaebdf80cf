/*
 * Defines an altered voicing (R, b7, 3, #5) as NoteShapes, plus the AlteredScale exercise placed
 * from the same fret.
 */
package guitar.solo.chord

import guitar.solo.exercises.AlteredScale
import guitar.solo.exercises.Exercise
import guitar.solo.note.NoteShape

class Alt7s5R6(private val fret: Int = 0): ChordVoices{
    override val name= "Alt7s5R6"
    override val intervals = intArrayOf(0, 4, 4, 4)

    /**
     * No octave wrap is needed because every chord note sits at fret or fret+1; unrecognised types
     * get the same scale as 3NPS.
     */
    override fun getExercise(exerciseType: String, scale: String, type: String?) : Exercise {
        return when (exerciseType) {
            "Diatonic" -> AlteredScale(fret = fret, intervalsToShow = null, displayType = "Diatonic")
            "3NPS" -> AlteredScale(fret = fret)
            "ChordTone" -> AlteredScale(fret = fret, intervalsToShow = chord().map { it.interval }.distinct() )
            "3NPS Arpeggio" -> AlteredScale(fret = fret, intervalsToShow = chord().map { it.interval }.distinct() )
            else -> AlteredScale(fret = fret)
        }
    }

    override fun chord(): List<NoteShape> {
        return mutableListOf(NoteShape("1","R",6, fret+0),
            NoteShape("2","b7",4, fret+0),
            NoteShape("3","3",3, fret+1),
            NoteShape("4","#5",2, fret+1)
            )
    }
}
