/*
 * Defines an altered voicing (R, 3, #5 and a doubled R) as NoteShapes, plus the AlteredScale
 * exercise tied to it.
 */
package guitar.solo.chord

import guitar.solo.exercises.AlteredScale
import guitar.solo.exercises.Exercise
import guitar.solo.note.NoteShape

class Alt7s5R5(fret: Int = 0): ChordVoices{
    override val name= "Alt7s5R5"
    override val intervals = intArrayOf(0, 4, 4, 4)
    /**
     * Frets below 2 move up an octave so lFret-2 stays on the neck: fret 0 gives notes at 12, 11
     * and 10.
     */
    val lFret = if (fret < 2) fret + 12 else fret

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
            NoteShape("3","R",5, lFret+0),
            NoteShape("2","3",4, lFret-1),
            NoteShape("1","#5",3, lFret-2),
            NoteShape("1","R",2, lFret-2))
    }
}
