/*
 * Describes a four-note sus2 chord with a sharp eleventh, rooted on the fifth string. It selects a
 * matching pentatonic or three-notes-per-string exercise. Both getExercise and chord() work from
 * lFret, a shifted fret, so the voicing and the exercises line up.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaCm
import guitar.solo.note.NoteShape

/**
 * fret is a plain constructor parameter, so only the derived lFret is kept.
 */
class Sus2s11R5(fret: Int=0) : ChordVoices {
    override val name: String = "Sus2s11R5"
    override val intervals: IntArray = intArrayOf(0, 2, 4, 1)
    /**
     * The voicing reaches three frets below the root, so frets below 3 are raised by 12. Fret 0
     * gives lFret 12 with the fifth at fret 9, while fret 5 stays 5 with the fifth at 2.
     */
    val lFret = if (fret < 3) fret + 12 else fret
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        when (exerciseType) {
            "ChordTone" -> return PentaCm(lFret, chord().map { it.interval }.distinct())
            "Diatonic" -> return PentaCm(lFret, null, "Diatonic")
            "3NPS Arpeggio" -> return MixolydianTNPS(
                lFret,
                4,
                chord().map { it.interval }.distinct()
            )
            "3NPS" -> {
                return when {
                    // Lydian is tested first, but the match is case-sensitive, so a Mixolydian
                    // scale does not land here.
                    scale.contains("Lydian") -> IonianTNPS(lFret, 4)
                    scale.contains("Mixolydian") -> DorianTNPS(lFret, 4)
                    else -> MixolydianTNPS(lFret, 4)
                }
            }
        }
        return PentaCm(lFret)
    }

    override fun chord(): List<NoteShape> {
        val voicings: MutableList<NoteShape> = mutableListOf()
        voicings.add(NoteShape("3", "R", 5, lFret))  //R  sus2
        voicings.add(NoteShape("1", "5", 3, lFret - 3)) //5
        voicings.add(NoteShape("4", "2", 2, lFret)) //9
        voicings.add(NoteShape("2", "#11", 1, lFret - 1)) //#11   Lydian
        return voicings
    }
}
