/*
 * Defines a four-note altered voicing (R, b7, 9, #11) as NoteShapes, plus the AlteredScale
 * exercise starting at the same fret.
 */
package guitar.solo.chord

import guitar.solo.exercises.AlteredScale
import guitar.solo.exercises.Exercise
import guitar.solo.note.NoteShape

class Alt9s11R6(private val fret: Int = 0): ChordVoices{
    override val name= "Alt9s11R6"
    override val intervals = intArrayOf(0, 2, 2, 2, 1, 3)
    /**
     * Fret 0 becomes 12, so the 9 and #11 at lFret-1 land on fret 11 rather than -1; chord() and
     * every exercise read lFret, not fret.
     */
    val lFret = if (fret < 1) fret + 12 else fret

    override fun getExercise(exerciseType: String, scale: String, type: String?) : Exercise {
        return when (exerciseType) {
            "Diatonic" -> AlteredScale(fret = lFret, intervalsToShow = null, displayType = "Diatonic")
            "3NPS" -> AlteredScale(fret = lFret)
            "ChordTone" -> AlteredScale(fret = lFret, intervalsToShow = chord().map { it.interval }.distinct() )
            "3NPS Arpeggio" -> AlteredScale(fret = lFret, intervalsToShow = chord().map { it.interval }.distinct() )
            else -> AlteredScale(fret = lFret)
        }
    }

    override fun chord(): List<NoteShape> {
        return mutableListOf(
            NoteShape("2","R",6, lFret+0),
            NoteShape("3","b7",4, lFret+0),
            NoteShape("1","9",3, lFret-1),
            NoteShape("1","#11",2, lFret-1)

        )
    }

}
