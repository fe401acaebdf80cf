/*
 * Describes a five-note minor shape rooted at the given fret. Exercise names map to a minor
 * pentatonic or to a three-notes-per-string mode, both anchored at that same fret.
 */
package guitar.solo.chord

import guitar.solo.exercises.AeolianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.LocrianTNPS
import guitar.solo.exercises.PentaAm
import guitar.solo.exercises.PhrygianTNPS
import guitar.solo.note.NoteShape

//1,5,1,b3,5
class MinR5A (
        private val fret: Int = 0
) : ChordVoices{

    override val intervals = intArrayOf(0,3,4)
    override val name= "MinR5A"
    override fun chord(): MutableList<NoteShape> {
        val list : MutableList<NoteShape> = mutableListOf()
        // At fret 0, both the root and the top 5 take the "O" label, since both sit at the root's
        // fret.
        var root = if(fret==0) "O" else "1"
        list.add(NoteShape(root,"R",5,fret))
        list.add(NoteShape("3","5",4,fret+2))
        list.add(NoteShape("4","R",3,fret+2))
        list.add(NoteShape("2","b3",2,fret+1))
        list.add(NoteShape(root,"5",1,fret))

        return list
    }

    /**
     * distinct() reduces R, 5, R, b3, 5 to R, 5, b3. For "3NPS", a scale containing "Dorian" wins
     * over "Phrygian", and any other scale gets PhrygianTNPS.
     */
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise = when(exerciseType){
        "ChordTone" -> PentaAm(fret, chord().map{ it.interval }.distinct())
        "3NPS Arpeggio" -> PhrygianTNPS(fret , 4, chord().map { it.interval }.distinct())
        "Diatonic" -> PentaAm(fret, null, type = "Diatonic")
        "3NPS" -> if (scale.contains("Dorian")) AeolianTNPS(fret ,4) else if(scale.contains("Phrygian")) LocrianTNPS(fret ,4) else PhrygianTNPS(fret ,4)
        else -> PentaAm(fret)
    }
}
