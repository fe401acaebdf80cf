/*
 * Describes a two-note root-and-fifth shape, with the root on the fifth string and the fifth on
 * the fourth. It chooses the exercise to practise over that shape. getExercise starts at the same
 * fret as chord() and passes chord()'s distinct intervals to the ChordTone and arpeggio variants.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaAg
import guitar.solo.note.NoteShape

class P5R5(private val fret: Int=0) : ChordVoices {
    override val name: String = "P5R5"
    override val intervals: IntArray = intArrayOf(0, 7)

    override fun chord(): List<NoteShape> {
        val voicings: MutableList<NoteShape> = mutableListOf()
        voicings.add(NoteShape("1", "R", 5, fret))  //R
        voicings.add(NoteShape("2", "5", 4, fret + 2)) //5
        return voicings
    }

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        when (exerciseType) {
            "ChordTone" -> return PentaAg(fret, chord().map { it.interval }.distinct())
            "Diatonic" -> return PentaAg(fret, null, "Diatonic")
            "3NPS" -> {
                // These are case-sensitive substring checks. Mixolydian does not contain Lydian
                // with a capital L, so it reaches its own branch. Every other scale name falls to
                // MixolydianTNPS.
                return when {
                    scale.contains("Lydian") -> IonianTNPS(fret, 4)
                    scale.contains("Mixolydian") -> DorianTNPS(fret, 4)
                    else -> MixolydianTNPS(fret, 4)
                }
            }
            "3NPS Arpeggio" -> {
                // The arpeggio does not look at scale; it always uses the Mixolydian pattern.
                return MixolydianTNPS(
                    fret,
                    4,
                    chord().map { it.interval }.distinct()
                )
            }

        }
        // Reached for any exercise type not matched above, with no interval filter.
        return PentaAg(fret)
    }
}
