/*
 * Defines an altered voicing (R, 3, b7, #9) as NoteShapes, plus the AlteredScale exercise tied to
 * it.
 */
package guitar.solo.chord

import guitar.solo.exercises.AlteredScale
import guitar.solo.exercises.Exercise
import guitar.solo.note.NoteShape

class Alt7s9R5(fret: Int = 0): ChordVoices{
    override val name= "Alt7s9R5"
    override val intervals = intArrayOf(0, 3, 1, 3, 3)
    /**
     * Only fret 0 is raised, to 12, because the lowest note is lFret-1: fret 0 puts the voicing on
     * frets 11 to 13.
     */
    val lFret = if (fret < 1) fret + 12 else fret

    override fun getExercise(exerciseType: String, scale: String, type: String?) : Exercise {
        return when (exerciseType) {
            "Diatonic" -> AlteredScale(fret = lFret+5, intervalsToShow = null, displayType = "Diatonic")
            "3NPS" -> AlteredScale(fret = lFret+5)
            "ChordTone" -> AlteredScale(fret = lFret+5, intervalsToShow = chord().map { it.interval }.distinct() )
            "3NPS Arpeggio" -> AlteredScale(fret = lFret+5, intervalsToShow = chord().map { it.interval }.distinct() )
            else -> AlteredScale(fret = lFret+5)
        }
    }

    override fun chord(): List<NoteShape> {
        return mutableListOf(
            NoteShape("2","R",5, lFret+0),
            NoteShape("1","3",4, lFret-1),
            NoteShape("3","b7",3, lFret+0),
            NoteShape("4","#9",2, lFret+1)

        )
    }
}
