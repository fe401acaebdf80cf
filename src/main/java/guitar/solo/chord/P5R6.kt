/*
 * Describes a root-and-fifth shape on the sixth and fifth strings and maps exercise types to
 * exercises that start at its fret. The scale argument plays no part here: both
 * three-notes-per-string requests yield PhrygianTNPS. Only the arpeggio request also receives
 * chord()'s distinct intervals.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaEd
import guitar.solo.exercises.PhrygianTNPS
import guitar.solo.note.NoteShape

class P5R6(private val fret: Int=0) : ChordVoices {
    override val name: String = "P5R6"
    override val intervals: IntArray =  intArrayOf(0, 7)
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        when (exerciseType) {
            "ChordTone" -> return PentaEd(
                fret,
                chord().map { it.interval }.distinct()
            )
            "Diatonic" -> return PentaEd(fret, null, "Diatonic")
            "3NPS Arpeggio" -> return PhrygianTNPS(
                fret,
                1,
                chord().map { it.interval }.distinct()
            )
            "3NPS" -> return PhrygianTNPS(fret)
        }
        // Default for unmatched exercise types, with no interval filter.
        return PentaEd(fret)
    }

    override fun chord(): List<NoteShape> {
        val voicings: MutableList<NoteShape> = mutableListOf()
        // The two notes lie two frets apart: fret 3 puts the root at 3 on string 6 and the fifth
        // at 5 on string 5.
        voicings.add(NoteShape("1", "R", 6, fret))  //R
        voicings.add(NoteShape("2", "5", 5, fret + 2)) //5
        return voicings
    }
}
