/*
 * Describes a three-note major seventh voicing rooted on string 6 and maps exercise names to
 * Ionian, Lydian or PentaEd exercises. The given fret is used as is, with no octave shift.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.LydianTNPS
import guitar.solo.exercises.PentaEd
import guitar.solo.note.NoteShape

class Maj7R6S(private val fret: Int = 0) : ChordVoices {
    override val name: String = "Maj7R6S"
    override val intervals: IntArray = intArrayOf(0, 4,3,4)
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "3NPS" -> {
                if (scale.contains("Lydian")) LydianTNPS(fret) else
                IonianTNPS(fret)
            }
            "3NPS Arpeggio" -> {
                // The arpeggio variant passes the distinct interval values from chord(), so the
                // exercise works with just these three chord tones.
                if (scale.contains("Lydian")) LydianTNPS(fret, 1, chord().map { it.interval }.distinct()) else
                IonianTNPS(fret, 1, chord().map { it.interval }.distinct())
            }
            "Diatonic" -> PentaEd(fret, null, exerciseType)
            "ChordTone" -> PentaEd(fret, chord().map { it.interval }.distinct())
            else -> PentaEd(fret)
        }

    }

    override fun chord(): List<NoteShape> {
        val chordShape = mutableListOf<NoteShape>()
        chordShape.add(NoteShape("1", "R", 6, fret))
        // The seventh and the third both sit one fret above the root, so fret 5 puts them on fret
        // 6.
        chordShape.add(NoteShape("3", "7", 4, fret+1))
        chordShape.add(NoteShape("4", "3", 3, fret+1))
        return chordShape
    }
}
