/*
 * Describes a half-diminished shape rooted at the given fret. It uses the same name-to-exercise
 * mapping as the R4 shape, but its Locrian-based exercises start five frets above the root.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.LocrianTNPS
import guitar.solo.exercises.PentaLocrian
import guitar.solo.note.NoteShape

//1'5,b5'4,b7'3,b3'2

class Min7b5R5(private val fret : Int = 0) : ChordVoices{
    override val intervals = intArrayOf(0,3,3,4)
    override val name: String = "Min7b5R5"
    /**
     * The b5 and b3 sit one fret above the root, while the b7 shares the root's fret.
     */
    override fun chord() = mutableListOf(
        NoteShape("1","R",5,fret),
        NoteShape("2","b5",4,fret + 1),
        NoteShape("3","b7",3,fret),
        NoteShape("4","b3",2,fret+1),
    )
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise{
        // For fret 3, every exercise starts at fret 8. Any unrecognised name gives the plain
        // pentatonic exercise.
        return when(exerciseType) {
            "ChordTone" -> PentaLocrian(fret + 5,chord().map{ it.interval }.distinct())
            "Diatonic" -> PentaLocrian(fret + 5, null, type = "Diatonic")
            "3NPS Arpeggio" -> LocrianTNPS(fret + 5,1,chord().map { it.interval }.distinct())
            "3NPS" -> LocrianTNPS(fret + 5)
            else -> PentaLocrian(fret + 5)
        }
    }
}
