/*
 * Describes a major ninth voicing rooted on string 5 and picks a matching exercise for it. Every
 * exercise starts from lFret, and the TNPS classes receive 4 as their second argument.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaAg
import guitar.solo.note.NoteShape

class Maj9R5(fret: Int = 0) : ChordVoices {

    override val name: String = "Maj9R5"
    override val intervals: IntArray = intArrayOf(0, 2,2,3,4)
    // Low frets are moved up an octave so the shape fits on the neck
    val lFret = if (fret < 2) fret + 12 else fret

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "3NPS" -> {
                // The checks are case-sensitive, so "Mixolydian" does not match "Lydian" and
                // reaches its own branch. A Lydian scale maps to Ionian, Mixolydian maps to
                // Dorian, and anything else maps to Mixolydian.
                if (scale.contains("Lydian"))
                    IonianTNPS(lFret, 4)
                else if (scale.contains("Mixolydian"))
                    DorianTNPS(lFret, 4)
                else
                    MixolydianTNPS(lFret, 4)
            }
            "3NPS Arpeggio" -> MixolydianTNPS(lFret, 4, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaAg(lFret, null, exerciseType)
            "ChordTone" -> PentaAg(lFret, chord().map { it.interval }.distinct())
            else -> PentaAg(lFret)
        }

    }

    override fun chord(): List<NoteShape> {
        val chordShape = mutableListOf<NoteShape>()
        chordShape.add(NoteShape("1", "R", 5, lFret))
        chordShape.add(NoteShape("2", "3", 4, lFret-1))
        chordShape.add(NoteShape("4", "7", 3, lFret+1))
        chordShape.add(NoteShape("3", "9", 2, lFret))
        return chordShape
    }
}
