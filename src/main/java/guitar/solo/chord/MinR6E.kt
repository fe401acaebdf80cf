/*
 * Describes a six-string minor chord shape rooted on the sixth string at a given fret. It turns an
 * exercise-type request into a pentatonic or three-notes-per-string exercise that starts at that
 * same fret. getExercise calls chord() to build the interval filter for the ChordTone and arpeggio
 * variants, so the voicing list decides which notes those exercises keep.
 */
package guitar.solo.chord

import guitar.solo.exercises.AeolianTNPS
import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaEm
import guitar.solo.exercises.PhrygianTNPS
import guitar.solo.note.NoteShape

class MinR6E(private val fret: Int=0) : ChordVoices {
    override val name: String = "MinR6E"
    override val intervals: IntArray = intArrayOf(0, 3, 4)
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        // Any exercise type not matched here drops out of the when and gets the plain pentatonic
        // returned at the end.
        when (exerciseType) {
            "ChordTone" -> return PentaEm(fret, chord().map { it.interval }.distinct())
            "Diatonic" -> return PentaEm(fret, null, "Diatonic")
            "3NPS" -> {
                // Each check is a case-sensitive substring test, tried in order. A scale name
                // containing neither Dorian nor Phrygian falls to Aeolian.
                return when {
                    scale.contains("Dorian") -> DorianTNPS(fret)
                    scale.contains("Phrygian") -> PhrygianTNPS(fret)
                    else -> AeolianTNPS(fret)
                }
            }
            "3NPS Arpeggio" -> {
                return when {
                    scale.contains("Dorian") -> DorianTNPS(
                        fret,
                        1,
                        chord().map { it.interval }.distinct()
                    )
                    scale.contains("Phrygian") -> PhrygianTNPS(
                        fret,
                        1,
                        chord().map { it.interval }.distinct()
                    )
                    else -> AeolianTNPS(fret, 1, chord().map { it.interval }.distinct())
                }
            }

        }
        return PentaEm(fret)
    }

    override fun chord(): List<NoteShape> {
        val voicings: MutableList<NoteShape> = mutableListOf()
        // Fret 0 marks the barred notes as open strings; any other fret uses finger 1 for them.
        // Fret 5 gives strings 6, 3, 2 and 1 at fret 5, and strings 5 and 4 at fret 7.
        val firstFinger = if (fret == 0) "O" else "1"
        voicings.add(NoteShape(firstFinger, "R", 6, fret))  //R
        voicings.add(NoteShape("3", "5", 5, fret + 2)) //5
        voicings.add(NoteShape("4", "R", 4, fret + 2)) //R
        voicings.add(NoteShape(firstFinger, "b3", 3, fret)) //b3
        voicings.add(NoteShape(firstFinger, "5", 2, fret)) //5
        voicings.add(NoteShape(firstFinger, "R", 1, fret)) //R
        return voicings
    }
}
