/*
 * Describes a major triad rooted on string 4, with a second root on string 2, and returns either
 * an Ionian exercise or a PentaDc exercise for it.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.PentaDc
import guitar.solo.note.NoteShape

class MajR4D(private val fret: Int = 0) : ChordVoices {
    override val name: String = "MajR4D"
    override val intervals: IntArray = intArrayOf(0, 4,3)
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "3NPS" -> IonianTNPS(fret -2)
            "3NPS Arpeggio" -> IonianTNPS(fret-2, 1, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaDc(fret, null, exerciseType)
            "ChordTone" -> PentaDc(fret, chord().map { it.interval }.distinct())
            else -> PentaDc(fret)
        }

    }

    override fun chord(): List<NoteShape> {
        val chordShape = mutableListOf<NoteShape>()
        // In open position the root is an open string and the fingering shifts down
        val string4Finger = if (fret == 0) "O" else "1"
        val string3Finger = if (fret == 0) "1" else "2"
        val string1Finger = if (fret == 0) "2" else "4"
        chordShape.add(NoteShape(string4Finger, "R", 4, fret))
        chordShape.add(NoteShape(string3Finger, "5", 3, fret+2))
        chordShape.add(NoteShape("3", "R", 2, fret+3))
        chordShape.add(NoteShape(string1Finger, "3", 1, fret+2))
        return chordShape
    }
}
