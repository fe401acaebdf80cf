/*
 * Describes a five-note minor ninth shape. Exercise names map to a minor pentatonic or to a
 * three-notes-per-string mode, and for "3NPS" the mode depends on words in the scale name.
 */
package guitar.solo.chord

import guitar.solo.exercises.AeolianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.LocrianTNPS
import guitar.solo.exercises.PentaCm
import guitar.solo.exercises.PhrygianTNPS
import guitar.solo.note.NoteShape

//1,b3,b7,9,5
class Min9R5(fret : Int = 0) : ChordVoices {
    override val name: String = "Min9R5"
    /**
     * The running sums 0, 2, 3, 7, 10 match the semitones of R, 9, b3, 5 and b7.
     */
    override val intervals= intArrayOf(0,2,1,4,3)

    /**
     * The b3 sits two frets below the root, so frets under 2 move up twelve: fret 1 gives lFret 13
     * and puts the b3 at 11.
     */
    private val lFret: Int = if(fret<2) fret + 12 else fret

    override fun chord() = mutableListOf(
        NoteShape("2","R",5,lFret),
        NoteShape("1","b3",4,lFret - 2),
        NoteShape("3","b7",3,lFret),
        NoteShape("3","9",2,lFret),
        NoteShape("3","5",1,lFret)

    )
    override fun getExercise(exerciseType :String,scale: String, type: String?): Exercise {
        return when(exerciseType){
            "ChordTone" -> PentaCm(lFret,chord().map{ it.interval }.distinct())
            "Diatonic" -> PentaCm(lFret, null, type = "Diatonic")
            "3NPS Arpeggio" -> PhrygianTNPS(lFret, 4, chord().map { it.interval }.distinct())
            "3NPS" -> if (scale.contains("Dorian")) AeolianTNPS(lFret, 4) else if (scale.contains("Phrygian")) LocrianTNPS(lFret, 4) else PhrygianTNPS(lFret,4)
            else -> PentaCm(lFret)
        }
    }
}
