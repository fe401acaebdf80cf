/*
 * Models a six-string chord shape labelled R on strings 6 and 1 and returns an Exercise for a
 * requested type. lFret feeds chord() and every exercise, and the chord-tone and arpeggio branches
 * build from the distinct interval labels of chord().
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.LydianTNPS
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaGe
import guitar.solo.note.NoteShape

class MajR6G(private val fret: Int = 0) : ChordVoices {
    override val name: String = "MajR6G"
    override val intervals: IntArray = intArrayOf(0, 4, 3)
    // Positions near the nut are played an octave higher
    val lFret: Int = if (fret < 3) fret + 12 else fret

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "ChordTone" -> {
                PentaGe(lFret, chord().map { it.interval }.distinct())
            }
            "3NPS Arpeggio" -> {
                IonianTNPS(lFret, 1, chord().map { it.interval }.distinct())
            }
            "Diatonic" -> {
                PentaGe(lFret, null, "Diatonic")
            }
            "3NPS" -> {
                when {
                    // Lydian is tested before Mixolydian, and because contains is case-sensitive
                    // "Mixolydian" does not match it. Only the fallback passes 1 as a second
                    // argument.
                    scale.contains("Lydian") -> LydianTNPS(lFret)
                    scale.contains("Mixolydian") -> MixolydianTNPS(lFret)
                    else -> IonianTNPS(lFret, 1)
                }
            }
            else -> PentaGe(lFret)
        }
    }

    override fun chord(): List<NoteShape> {
        val notes: MutableList<NoteShape> = mutableListOf()

        // Only lFret 3 reaches fret 0 here, giving frets 3, 2, 0, 0, 0, 3 with the three lowest
        // notes marked open. That is why inputs below 3 are raised: fret 0 becomes lFret 12 and
        // gives 12, 11, 9, 9, 9, 12.
        val firstFinger = if (lFret == 3) "O" else "1"

        notes.add(NoteShape("3", "R", 6, lFret))
        notes.add(NoteShape("2", "3", 5, lFret - 1))
        notes.add(NoteShape(firstFinger, "5", 4, lFret - 3))
        notes.add(NoteShape(firstFinger, "R", 3, lFret - 3))
        notes.add(NoteShape(firstFinger, "3", 2, lFret - 3))
        notes.add(NoteShape("4", "R", 1, lFret))

        return notes
    }
}
