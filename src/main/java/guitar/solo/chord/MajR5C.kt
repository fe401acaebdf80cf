/*
 * Models a five-string chord shape with R on string 5 and turns a requested exercise type into an
 * Exercise for it. Both chord() and getExercise() place everything from lFret, so a low position
 * is shifted the same way in both. The chord-tone and arpeggio branches rebuild chord() and pass
 * on its distinct interval labels, and any unmatched type falls back to PentaCa built from lFret
 * alone.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaCa
import guitar.solo.note.NoteShape

class MajR5C(private val fret: Int = 0, private val chordTones: List<String>? = null) : ChordVoices {
    override val name: String = "MajR5C"
    override val intervals: IntArray = intArrayOf(0, 4, 3)

    // Positions near the nut are played an octave higher
    val lFret = if (fret < 3) fret + 12 else fret

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "ChordTone" -> {
                PentaCa(lFret, chord().map { it.interval }.distinct())
            }
            "3NPS Arpeggio" -> {
                MixolydianTNPS(lFret, 4, chord().map { it.interval }.distinct())
            }
            "Diatonic" -> {
                PentaCa(lFret, null, "Diatonic")
            }
            "3NPS" -> {
                when {
                    // contains is case-sensitive, so "Mixolydian" does not match the Lydian test,
                    // and a scale naming neither gets MixolydianTNPS.
                    scale.contains("Lydian") -> IonianTNPS(lFret, 4)
                    scale.contains("Mixolydian") -> DorianTNPS(lFret, 4)
                    else -> MixolydianTNPS(lFret, 4)
                }
            }
            else -> PentaCa(lFret)
        }
    }

    override fun chord(): List<NoteShape> {
        val notes: MutableList<NoteShape> = mutableListOf()
        var string4Finger = "2"
        var string2Finger = "1"
        val firstFinger: String
        val string5Finger: String
        // Fret 3 is not raised, so its lowest frets come to 3 - 3 = 0 and those notes are marked
        // open with "O". Fret 0 instead becomes lFret 12 and gives frets 12, 11, 9, 10, 9.
        if (fret == 3) {
            firstFinger = "O"
            string5Finger = "3"
        } else {
            string5Finger = "4"
            firstFinger = "1"
            string2Finger = "2"
            string4Finger = "3"
        }

        notes.add(NoteShape(string5Finger, "R", 5, lFret))
        notes.add(NoteShape(string4Finger, "3", 4, lFret - 1))
        notes.add(NoteShape(firstFinger, "5", 3, lFret - 3))
        notes.add(NoteShape(string2Finger, "R", 2, lFret - 2))
        notes.add(NoteShape(firstFinger, "3", 1, lFret - 3))

        return notes
    }
}
