/*
 * Describes a five-note dominant seventh shape rooted on string 5, where three notes share the
 * first-finger label at the base fret and two sit two frets higher. getExercise() chooses a
 * PentaA7 or DorianTNPS exercise for this shape.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaA7
import guitar.solo.note.NoteShape

class Dom7R5A(private val fret: Int = 0): ChordVoices {
    override val name = "Dom7R5A"
    override val intervals = intArrayOf(0,4,3,3)

    override fun chord(): MutableList<NoteShape> {
        val firstFinger = if (fret == 0) "O" else "1"
        return mutableListOf(
            NoteShape(firstFinger, "R", 5, fret),
            NoteShape("3", "5", 4, fret + 2 ),
            NoteShape(firstFinger, "b7", 3, fret),
            NoteShape("4", "3", 2, fret + 2),
            NoteShape(firstFinger, "5", 1, fret),
        )
    }

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        // distinct() keeps one entry per interval value, so a tone doubled in chord() is passed
        // only once.
        return when (exerciseType) {
            "ChordTone" -> PentaA7(fret, chord().map {it.interval}.distinct())
            "3NPS Arpeggio" -> DorianTNPS(fret, 4, chord().map {it.interval}.distinct())
            "Diatonic" -> PentaA7(fret, null, type = "Diatonic")
            "3NPS" -> DorianTNPS(fret, 4)
            else -> PentaA7(fret)
        }

    }
}
