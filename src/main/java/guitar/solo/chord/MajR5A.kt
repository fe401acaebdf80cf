/*
 * Describes a five-note major triad rooted on string 5 and selects an exercise for it from the
 * scale and exercise names. chord() repeats the root and the fifth, so the distinct() calls reduce
 * the arpeggio and chord-tone input to three intervals.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaAg
import guitar.solo.note.NoteShape

class MajR5A(private val fret: Int = 0) : ChordVoices {
    override val name: String = "MajR5A"
    override val intervals: IntArray = intArrayOf(0, 4,3)
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "3NPS" -> {
                if (scale.contains("Lydian"))
                    IonianTNPS(fret, 4)
                else if (scale.contains("Mixolydian"))
                    DorianTNPS(fret, 4)
                else
                    MixolydianTNPS(fret, 4)
            }
            "3NPS Arpeggio" -> MixolydianTNPS(fret, 4, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaAg(fret, null, exerciseType)
            "ChordTone" -> PentaAg(fret, chord().map { it.interval }.distinct())
            else -> PentaAg(fret)
        }

    }

    override fun chord(): List<NoteShape> {
        // At fret 0 the notes on strings 5 and 1 are open strings, so both are marked "O" instead
        // of finger 1.
        val firstFinger = if (fret == 0) "O" else "1"
        val chordShape = mutableListOf<NoteShape>()
        chordShape.add(NoteShape(firstFinger, "R", 5, fret))
        // Three notes share fret + 2, so fret 5 puts them on fret 7 and the two outer notes on
        // fret 5.
        chordShape.add(NoteShape("2", "5", 4, fret+2))
        chordShape.add(NoteShape("3", "R", 3, fret+2))
        chordShape.add(NoteShape("4", "3", 2, fret+2))
        chordShape.add(NoteShape(firstFinger, "5", 1, fret))
        return chordShape
    }
}
