/*
 * Holds a half-diminished shape whose root is at lFret. It builds either the chord's notes or a
 * Locrian-based exercise that starts at that same lFret.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.LocrianTNPS
import guitar.solo.exercises.PentaLocrian
import guitar.solo.note.NoteShape

//1'6,b7'4,b3'3,b5'2
class Min7b5R6(fret : Int = 0) : ChordVoices{
    override val name: String = "Min7b5R6"

    override val intervals = intArrayOf(0,3,3,4)

    /**
     * Frets below 1 move up twelve so that the b5 at lFret - 1 is never negative: fret 0 gives
     * lFret 12 and puts the b5 at 11.
     */
    val lFret = if(fret<1) fret + 12 else fret
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise{
        return when(exerciseType){
            "ChordTone" -> PentaLocrian(lFret,chord().map{ it.interval }.distinct())
            "Diatonic" ->PentaLocrian(lFret, null, type = "Diatonic")
            "3NPS Arpeggio" -> LocrianTNPS(lFret,1,chord().map { it.interval }.distinct())
            "3NPS" -> LocrianTNPS(lFret)
            else -> PentaLocrian(lFret)
        }
    }
    /**
     * Like getExercise, this uses lFret and never the raw constructor fret.
     */
    override fun chord() = mutableListOf(
        NoteShape("2","R",6,lFret),
        NoteShape("3","b7",4,lFret),
        NoteShape("4","b3",3,lFret),
        NoteShape("1","b5",2,lFret-1)
    )
}
