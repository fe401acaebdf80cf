/*
 * Describes a four-string minor chord shape rooted on the sixth string and chooses a pentatonic or
 * three-notes-per-string exercise for it. Both getExercise and chord() work from lFret rather than
 * the raw fret, so the exercises and the voicing sit on the same frets. chord() also supplies the
 * interval filter for the ChordTone and arpeggio exercises.
 */
package guitar.solo.chord

import guitar.solo.exercises.AeolianTNPS
import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.PentaGm
import guitar.solo.exercises.PhrygianTNPS
import guitar.solo.note.NoteShape

class MinR6G(private val fret: Int=0) : ChordVoices {
    override val name: String = "MinR6G"
    override val intervals: IntArray =  intArrayOf(0, 3, 4)
    /**
     * The shape reaches three frets below the root, so frets 0 to 2 move up 12 frets to keep lFret
     * - 3 non-negative. Fret 1 gives lFret 13 with the lowest notes at 10, while fret 3 stays 3
     * with the lowest notes at 0.
     */
    val lFret = if (fret < 3) fret + 12 else fret
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        when (exerciseType) {
            "ChordTone" -> return PentaGm(lFret, chord().map { it.interval }.distinct())
            "Diatonic" -> return PentaGm(lFret, null, "Diatonic")
            "3NPS" -> {
                return when {
                    scale.contains("Dorian") -> DorianTNPS(lFret)
                    scale.contains("Phrygian") -> PhrygianTNPS(lFret)
                    else -> AeolianTNPS(lFret)
                }
            }
            "3NPS Arpeggio" -> {
                return when {
                    scale.contains("Dorian") -> DorianTNPS(
                        lFret, 1,
                        chord().map { it.interval }.distinct()
                    )
                    scale.contains("Phrygian") -> PhrygianTNPS(
                        lFret, 1,
                        chord().map { it.interval }.distinct()
                    )
                    else -> AeolianTNPS(lFret, 1, chord().map { it.interval }.distinct())
                }
            }

        }
        return PentaGm(lFret)
    }

    override fun chord(): List<NoteShape> {
        val voicings: MutableList<NoteShape> = mutableListOf()
        // This compares the raw fret. Only fret 3 puts the fifth and root at fret 0, so they
        // become open strings. Fret 0 maps to lFret 12 and uses finger 1 at fret 9.
        val firstFinger = if (fret == 3) "O" else "1"
        voicings.add(NoteShape("4", "R", 6, lFret))  //R
        voicings.add(NoteShape("2", "b3", 5, lFret - 2)) //b3
        voicings.add(NoteShape(firstFinger, "5", 4, lFret - 3)) //5
        voicings.add(NoteShape(firstFinger, "R", 3, lFret - 3)) //R
        return voicings
    }
}
