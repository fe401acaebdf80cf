/*
 * Describes a major seventh chord voicing whose four notes sit on strings 4 to 1, and chooses a
 * practice exercise for it. Both getExercise and chord work from lFret, so the exercise and the
 * chord notes share the same shifted position.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.LydianTNPS
import guitar.solo.exercises.PentaGe
import guitar.solo.note.NoteShape

class Maj7R6G(private val fret: Int = 0) : ChordVoices {
    // Low frets are moved up an octave so the shape fits on the neck
    val lFret = if (fret < 3) fret + 12 else fret
    override val name: String = "Maj7R6G"
    override val intervals: IntArray = intArrayOf(0, 4,3,4)
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "3NPS" -> {
                // Any scale name containing "Lydian" picks the Lydian pattern, and all other names
                // fall back to Ionian.
                if (scale.contains("Lydian"))
                    LydianTNPS(lFret)
                else
                    IonianTNPS(lFret)
            }
            "3NPS Arpeggio" -> {
                if (scale.contains("Lydian"))
                    LydianTNPS(lFret, 1, chord().map { it.interval }.distinct())
                else
                    IonianTNPS(lFret, 1, chord().map { it.interval }.distinct())
            }
            "Diatonic" -> PentaGe(lFret, null, exerciseType)
            "ChordTone" -> PentaGe(lFret, chord().map { it.interval }.distinct())
            else -> PentaGe(lFret)
        }

    }
    override fun chord(): List<NoteShape> {
        val chordShape = mutableListOf<NoteShape>()
        chordShape.add(NoteShape("1", "5", 4, lFret - 3))
        chordShape.add(NoteShape("1", "R", 3, lFret - 3))
        chordShape.add(NoteShape("1", "3", 2, lFret - 3))
        chordShape.add(NoteShape("4", "7", 1, lFret - 1))
        return chordShape
    }
}
