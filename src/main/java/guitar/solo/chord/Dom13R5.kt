/*
 * Describes a four-note dominant thirteenth shape rooted on string 5 and chooses a practice
 * exercise for it. chord() places its notes at fixed offsets from the given fret. getExercise()
 * passes either the chord's distinct intervals or just a shifted fret to PentaA7 or DorianTNPS,
 * depending on the requested exercise kind.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaA7
import guitar.solo.note.NoteShape

class Dom13R5(private val fret: Int = 0): ChordVoices {
    override val name = "Dom13R5"
    override val intervals = intArrayOf(0,2,2,3,2,1)

    /**
     * Only the exercises read this; chord() still uses fret directly. Frets 0 and 1 move up an
     * octave, so 1 becomes 13.
     */
    private val lFret = if (fret < 2) fret + 12 else fret

    override fun chord(): MutableList<NoteShape> {
        return mutableListOf(
            NoteShape("1", "R", 5, fret),
            NoteShape("2", "b7", 3, fret),
            NoteShape("3", "3", 2, fret + 2 ),
            NoteShape("4", "13", 1, fret + 2),
        )
    }

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        return when (exerciseType) {
            "ChordTone" -> PentaA7(lFret, chord().map { it.interval }.distinct())
            "3NPS Arpeggio" -> DorianTNPS(lFret, 4, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaA7(lFret, null,  type = "Diatonic" )
            "3NPS" -> DorianTNPS(lFret, 4)
            else -> PentaA7(lFret)
        }

    }
}
