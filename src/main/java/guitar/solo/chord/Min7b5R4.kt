/*
 * Describes a four-note half-diminished chord shape rooted at the given fret. It maps an exercise
 * name to a Locrian-based exercise that starts two frets below that root.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.LocrianTNPS
import guitar.solo.exercises.PentaLocrian
import guitar.solo.note.NoteShape

//1,b5,b7,b3
class Min7b5R4 (private val fret : Int = 0) : ChordVoices{
    /**
     * The running sums 0, 3, 6, 10 match the semitone distances of R, b3, b5 and b7.
     */
    override val intervals = intArrayOf(0,3,3,4)
    override val name: String = "Min7b5R4"
    override fun chord() = mutableListOf(
        NoteShape("1","R",4,fret),
        NoteShape("3","b5",3,fret+1),
        NoteShape("3","b7",2,fret+1),
        NoteShape("3","b3",1,fret+1),
    )
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise{

        // Unknown names fall back to the plain pentatonic. "ChordTone" and "3NPS Arpeggio" also
        // pass the chord's distinct intervals.
        return when(exerciseType) {
            "ChordTone" -> PentaLocrian(fret-2,chord().map{ it.interval }.distinct())
            "Diatonic" -> PentaLocrian(fret - 2, null, type = "Diatonic")
            "3NPS Arpeggio" -> LocrianTNPS(fret-2,1,chord().map { it.interval }.distinct())
            "3NPS" -> LocrianTNPS(fret-2)
            else -> PentaLocrian(fret - 2)
        }
    }
}
