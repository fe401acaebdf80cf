/*
 * Models a six-string chord shape with R on string 6 and returns the Exercise that matches a
 * requested type. Unlike the other shapes here it passes fret through unchanged, because every
 * note sits at fret, fret + 1 or fret + 2 and none goes below it.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.LydianTNPS
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaEd
import guitar.solo.note.NoteShape

class MajR6E(private val fret: Int = 0) : ChordVoices {
    override val name: String = "MajR6E"
    override val intervals: IntArray = intArrayOf(0, 4, 3)

    override fun chord(): List<NoteShape> {
        val notes: MutableList<NoteShape> = mutableListOf()
        // At fret 0 the shape becomes frets 0, 2, 2, 1, 0, 0, and the three notes at the base fret
        // are marked open with "O".
        val firstFinger = if (fret == 0) "O" else "1"
        notes.add(NoteShape(firstFinger, "R", 6, fret))
        notes.add(NoteShape("3", "5", 5, fret + 2))
        notes.add(NoteShape("4", "R", 4, fret + 2))
        notes.add(NoteShape("2", "3", 3, fret + 1))
        notes.add(NoteShape(firstFinger, "5", 2, fret))
        notes.add(NoteShape(firstFinger, "R", 1, fret))
        return notes
    }

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "ChordTone" -> {
                PentaEd(fret, chord().map { it.interval }.distinct(), "Chord")
            }
            "3NPS Arpeggio" -> {
                IonianTNPS(fret, 1, chord().map { it.interval }.distinct())
            }
            "Diatonic" -> {
                PentaEd(fret, null, "Diatonic")
            }
            "3NPS" -> {
                when {
                    // The test is case-sensitive, so "Mixolydian" skips the Lydian case.
                    scale.contains("Lydian") -> LydianTNPS(fret)
                    scale.contains("Mixolydian") -> MixolydianTNPS(fret)
                    else -> IonianTNPS(fret)
                }
            }
            else -> PentaEd(fret)
        }
    }

}
