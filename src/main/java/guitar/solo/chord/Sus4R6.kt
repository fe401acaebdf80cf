/*
 * Builds a six-note sus4 chord shape rooted on string 6, and maps an exercise type name to a
 * PentaEd or IonianTNPS exercise that starts at the same fret. An unknown type falls back to plain
 * PentaEd(fret).
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.PentaEd
import guitar.solo.note.NoteShape

class Sus4R6(private val fret: Int=0) : ChordVoices {
    override val name = "Sus4R6"
    override val intervals = intArrayOf(0, 5, 2)

    override fun getExercise(exerciseType: String, scale: String, type: String?): Exercise {
        val exercise: Exercise =  when (exerciseType) {
            "ChordTone" -> {
                // The labels R, 5, R, 4, 5, R reduce under distinct() to R, 5, 4.
                PentaEd(fret,chord().map { it.interval }.distinct())
            }
            "3NPS Arpeggio" -> IonianTNPS(fret,1,chord().map { it.interval }.distinct())
            "Diatonic" -> PentaEd(fret, null,"Diatonic")
            "3NPS" -> IonianTNPS(fret)
            else -> {
                PentaEd(fret)
            }
        }
        return exercise
    }

    override fun chord(): List<NoteShape> {
        val chordNotes = mutableListOf<NoteShape>()
        val zeroOne = if (fret == 0) "O" else "1"
        // With fret 5 the notes land at frets 5, 7, 7, 7, 5, 5 on strings 6 down to 1.
        chordNotes.add(NoteShape(zeroOne,"R",6,fret))
        chordNotes.add(NoteShape("2","5",5,fret+2))
        chordNotes.add(NoteShape("3","R",4,fret+2))
        chordNotes.add(NoteShape("4","4",3,fret+2))
        chordNotes.add(NoteShape(zeroOne,"5",2,fret))
        chordNotes.add(NoteShape(zeroOne,"R",1,fret))
        return chordNotes
    }

}
