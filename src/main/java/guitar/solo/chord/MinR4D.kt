/*
 * Describes a four-note minor triad shape. Exercise names map to a minor pentatonic or to a
 * three-notes-per-string mode chosen from the scale name. At fret 0, the first-argument labels
 * switch to a different set.
 */
package guitar.solo.chord

import guitar.solo.exercises.AeolianTNPS
import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaDm
import guitar.solo.exercises.PhrygianTNPS
import guitar.solo.note.NoteShape

//1,5,1,b3
class MinR4D (
        private val fret: Int = 0
) : ChordVoices{

    /**
     * The running sums 0, 3, 7 match the semitones of R, b3 and 5.
     */
    override val intervals = intArrayOf(0,3,4)
    override val name= "MinR4D"
    override fun chord(): MutableList<NoteShape> {
        val list : MutableList<NoteShape> = mutableListOf()
        var root = "1"
        var m3 = "3"
        var five = "2"
        var oct = "4"
        // Only fret 0 swaps the labels. The intervals and fret offsets are computed the same way
        // for every fret.
        if(fret==0){
            root="O"
            five = "3"
            m3 = "2"
            oct="1"
        }
        list.add(NoteShape(root,"R",4,fret))
        list.add(NoteShape(five,"5",3,fret+2))
        list.add(NoteShape(oct,"R",2,fret+3))
        list.add(NoteShape(m3,"b3",1,fret+1))
        return list
    }

    override fun getExercise(exerciseType: String,scale : String, type: String?): Exercise{
        return when(exerciseType){
            "ChordTone" -> PentaDm(fret, chord().map{ it.interval }.distinct())
            "Diatonic" -> PentaDm(fret, null, type = "Diatonic")
            "3NPS Arpeggio" -> {
                // Checks "Dorian" first, then "Phrygian", and falls back to Aeolian. These
                // exercises start two frets below the root, so fret 5 gives 3.
                if (scale.contains("Dorian")) DorianTNPS(fret  - 2, 1, chord().map { it.interval }.distinct()) else if(scale.contains("Phrygian")) PhrygianTNPS(fret  - 2, 1, chord().map { it.interval }.distinct()) else AeolianTNPS(fret  - 2, 1, chord().map { it.interval }.distinct())
            }
            "3NPS" -> if (scale.contains("Dorian")) DorianTNPS(fret  - 2) else if(scale.contains("Phrygian")) PhrygianTNPS(fret  - 2) else AeolianTNPS(fret  - 2)
            else -> PentaDm(fret)
        }
    }
}
