/*
 * Defines a five-note altered voicing (R, b7, 3, b6, b9) as NoteShapes, plus the AlteredScale
 * exercise starting at the same fret.
 */
package guitar.solo.chord

import guitar.solo.exercises.AlteredScale
import guitar.solo.exercises.Exercise
import guitar.solo.note.NoteShape

class AltR6(private val fret: Int = 0): ChordVoices{
    override val name= "AltR6"
    override val intervals = intArrayOf(0, 1, 3, 4, 2)

    /**
     * With every note at fret or fret+1, no octave wrap is applied; the scale starts at fret, and
     * unknown types fall back to the 3NPS form.
     */
    override fun getExercise(exerciseType: String, scale: String, type: String?) : Exercise {
        return when (exerciseType) {
            "Diatonic" -> AlteredScale(fret = fret, intervalsToShow = null, displayType = "Diatonic")
            "3NPS" -> AlteredScale(fret = fret )
            "ChordTone" -> AlteredScale(fret = fret, intervalsToShow = chord().map { it.interval }.distinct() )
            "3NPS Arpeggio" -> AlteredScale(fret = fret, intervalsToShow = chord().map { it.interval }.distinct() )
            else -> AlteredScale(fret = fret)
        }
    }

    override fun chord(): List<NoteShape> {
        return mutableListOf(
            NoteShape("1","R",6, fret+0),
            NoteShape("2","b7",4, fret+0),
            NoteShape("3","3",3, fret+1),
            NoteShape("3","b6",2, fret+1),
            NoteShape("3","b9",1, fret+1)
        )
    }

}
