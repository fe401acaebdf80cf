package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaAg
import guitar.solo.note.NoteShape

/**
 * Major 6 chord, A form (Root on the 5th string)
 * R-5-R-3-6
 */
class Maj6R5A(private val fret: Int = 0) : ChordVoices {
    override val name = "Maj6R5A"
    /**
     * Semitone gaps R-3-5-6: 4, 3, 2, which gives 0, 4, 7 and 9 above the root.
     */
    override val intervals = intArrayOf(0, 4, 3, 2)

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        // chord() holds the root twice, so distinct() passes four tones, R, 5, 3 and 6, in
        // first-seen order.
        return when (exerciseType) {
            "ChordTone" -> PentaAg(fret, chord().map { it.interval }.distinct())
            "3NPS Arpeggio" -> MixolydianTNPS(fret, 4, chord().map { it.interval }.distinct())
            "Diatonic" -> PentaAg(fret, null, "Diatonic")
            "3NPS" -> when {
                // Matching is case-sensitive, so "Mixolydian" skips the "Lydian" branch. Scales
                // naming neither get MixolydianTNPS.
                scale.contains("Lydian") -> IonianTNPS(fret, 4)
                scale.contains("Mixolydian") -> DorianTNPS(fret, 4)
                else -> MixolydianTNPS(fret, 4)
            }
            else -> PentaAg(fret)
        }
    }

    /**
     * R-5-R-3-6
     * R is on the 5th string    fret 0
     * 5 is on the 4th string    fret 2
     * R is on the 3rd string    fret 2
     * 3 is on the 2nd string    fret 2
     * 6 is on the 1st string    fret 2
     */
    override fun chord(): List<NoteShape> {
        val notes = mutableListOf<NoteShape>()
        notes.add(NoteShape("1", "R", 5, fret))
        // The four upper notes sit two frets above the root, so no note goes below the given fret
        // and fret 0 needs no octave shift. For example, fret 3 puts them on 5.
        notes.add(NoteShape("3", "5", 4, fret + 2))
        notes.add(NoteShape("3", "R", 3, fret + 2))
        notes.add(NoteShape("3", "3", 2, fret + 2))
        notes.add(NoteShape("3", "6", 1, fret + 2))
        return notes
    }
}
