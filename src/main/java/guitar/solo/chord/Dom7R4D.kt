/*
 * Describes a four-note dominant seventh shape rooted on string 4 and chooses a PentaD7 or
 * MixolydianTNPS exercise for it.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaD7
import guitar.solo.note.NoteShape

class Dom7R4D(private val fret: Int = 0): ChordVoices {
    override val name = "Dom7R4D"
    override val intervals = intArrayOf(0,4,3,3)

    override fun chord(): MutableList<NoteShape> {
        // At fret 0 the first note's finger label is "O" rather than "1".
        val firstFinger = if (fret == 0) "O" else "1"
        return mutableListOf(
            NoteShape(firstFinger, "R", 4, fret),
            NoteShape("3", "5", 3, fret + 2 ),
            NoteShape("2", "b7", 2, fret + 1),
            NoteShape("4", "3", 1, fret + 2),
        )
    }

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        // The Mixolydian exercises start two frets below the chord, so fret 5 gives 3. The
        // pentatonic ones use the chord's own fret.
        return when (exerciseType) {
            "ChordTone" -> PentaD7(fret, chord().map { it.interval }.distinct())
            "3NPS Arpeggio" -> MixolydianTNPS(fret - 2, 1, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaD7(fret, null, type = "Diatonic" )
            "3NPS" -> MixolydianTNPS(fret - 2)
            else -> PentaD7(fret)
        }

    }
}
