/*
 * Builds a five-note sus4 chord shape with its lowest root on string 5, and picks a practice
 * Exercise for it. chord() places every note relative to fret, and getExercise reuses chord() to
 * get the arpeggio interval list it passes to PentaAg or MixolydianTNPS.
 */
package guitar.solo.chord

import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.Exercise
import guitar.solo.exercises.IonianTNPS
import guitar.solo.exercises.MixolydianTNPS
import guitar.solo.exercises.PentaAg
import guitar.solo.note.NoteShape

class Sus4R5(private val fret: Int=0) : ChordVoices {
    override val name = "Sus4R5"
    override val intervals = intArrayOf(0, 5, 2)

    override fun getExercise(exerciseType: String, scale: String, type:String?): Exercise {
        val exercise: Exercise = when (exerciseType) {
            "ChordTone" -> {
                // The chord labels R, 5, R, 4, 5 collapse under distinct() to R, 5, 4, kept in
                // first-seen order.
                val arpeggio = chord().map { it.interval }.distinct()
                PentaAg(fret,arpeggio)
            }
            "3NPS Arpeggio" -> {
                val arpeggio = chord().map { it.interval }.distinct()
                MixolydianTNPS(fret,4,arpeggio)
            }
            "Diatonic" -> PentaAg(fret, null,"Diatonic")
            "3NPS" -> {
                // Lydian is tested before Mixolydian, so a scale name that contains both goes to
                // IonianTNPS; any other scale falls through to MixolydianTNPS.
                if (scale.contains("Lydian")) IonianTNPS(fret,4)
                else if (scale.contains("Mixolydian")) DorianTNPS(fret,4)
                else MixolydianTNPS(fret,4)
            }
            else -> PentaAg(fret)
        }
        return exercise
    }

    override fun chord(): List<NoteShape> {
        val chordNotes: MutableList<NoteShape> = mutableListOf<NoteShape>()
        // At fret 0 the root and the top fifth are marked "O"; at any other fret they are marked
        // "1".
        val zeroOne = if (fret == 0) "O" else "1"
        chordNotes.add(NoteShape(zeroOne,"R",5,fret))
        chordNotes.add(NoteShape("2","5",4,fret+2))
        chordNotes.add(NoteShape("3","R",3,fret+2))
        chordNotes.add(NoteShape("4","4",2,fret+3))
        chordNotes.add(NoteShape(zeroOne,"5",1,fret))
        return chordNotes
    }

}
