/*
 * Describes a sus4 shape rooted on the fourth string at a given fret and chooses a pentatonic or
 * Ionian three-notes-per-string exercise for it. chord() supplies the deduplicated intervals used
 * by the ChordTone and arpeggio variants.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.PentaDc
import guitar.solo.note.NoteShape

class Sus4R4(private val fret: Int=0) : ChordVoices {
    override val name: String = "Sus4R4"
    override val intervals: IntArray = intArrayOf(0, 5, 2)
    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        when (exerciseType) {
            "ChordTone" -> return PentaDc(fret, chord().map { it.interval }.distinct())
            "Diatonic" -> return PentaDc(fret, null, "Diatonic")
            "3NPS Arpeggio" -> return IonianTNPS(
                fret-2,
                1, chord().map { it.interval }.distinct()
            )
            "3NPS" -> return IonianTNPS(fret-2)
        }
        return PentaDc(fret)
    }

    override fun chord(): List<NoteShape> {
        val voicings: MutableList<NoteShape> = mutableListOf()
        // Fret 0 marks the root as an open string; otherwise finger 1 frets it. Fret 5 gives the
        // root at 5, the fifth at 7, and the upper root and fourth at 8.
        val firstFinger = if (fret == 0) "O" else "1"
        voicings.add(NoteShape(firstFinger, "R", 4, fret))  //R
        voicings.add(NoteShape("2", "5", 3, fret + 2)) //5
        voicings.add(NoteShape("3", "R", 2, fret+3)) //R
        voicings.add(NoteShape("3", "4", 1, fret+3)) //4
        return voicings
    }
}
