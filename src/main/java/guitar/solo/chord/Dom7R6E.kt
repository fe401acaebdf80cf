/*
 * Describes a six-string dominant seventh shape rooted on string 6, with four notes at the base
 * fret and the 5 and 3 placed two and one frets up. getExercise() picks a PentaE7 or
 * MixolydianTNPS exercise at that fret.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaE7
import guitar.solo.note.NoteShape

class Dom7R6E(private val fret: Int = 0): ChordVoices {
    override val name = "Dom7R6E"
    override val intervals = intArrayOf(0,4,3,3)

    override fun chord(): MutableList<NoteShape> {
        // At fret 0 every base-fret note takes the finger label "O" instead of "1", because all
        // four share firstFinger.
        val firstFinger = if (fret == 0) "O" else "1"
        return mutableListOf(
            NoteShape(firstFinger, "R", 6, fret),
            NoteShape("3", "5", 5, fret + 2 ),
            NoteShape(firstFinger, "b7", 4, fret),
            NoteShape("2", "3", 3, fret + 1),
            NoteShape(firstFinger, "5", 2, fret),
            NoteShape(firstFinger,"R", 1, fret),
        )
    }

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        // Here the 3NPS Arpeggio variant passes 1 as MixolydianTNPS's second argument, whereas the
        // string-5 shapes pass 4.
        return when (exerciseType) {
            "ChordTone" -> PentaE7(fret, chord().map { it.interval }.distinct())
            "3NPS Arpeggio" -> MixolydianTNPS(fret, 1, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaE7(fret, null, type = "Diatonic")
            "3NPS" -> MixolydianTNPS(fret)
            else -> PentaE7(fret)
        }

    }
}
