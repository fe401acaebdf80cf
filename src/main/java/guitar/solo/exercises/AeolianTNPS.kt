/*
 * Lays out an 18-note, three-notes-per-string scale from string 6 to string 1 at fixed fret
 * offsets from rootFret. mode only chooses the name and the interval label attached to each
 * position. exerciseNotes is built once at construction from getFullScale, and when chordTones is
 * given it is passed with that list through getArpNotes.
 */
package guitar.solo.exercises

import androidx.compose.runtime.snapshots.SnapshotStateList
import guitar.solo.note.NoteShape

class AeolianTNPS (private var rootFret: Int, private val mode: Int = 1, private val chordTones: List<String>? = null
) : Exercise {
    override val name: String = when (mode){
        2 -> "Locrian (3NPS)"
        4 -> "Dorian (3NPS)"
        else -> "Aeolian (3NPS)"
    }
    /**
     * Each array holds 18 labels, one for each added note in order. Mode 4 starts on the fifth, so
     * the lowest note reads 5 rather than R.
     */
    private val intervals = when (mode){
        2 -> arrayOf("b7","R","b2","b3","4","b5","b6","b7","R","b2","b3","4","b5","b6","b7","R","b2","b3")
        4 -> arrayOf("5","6","b7","R","2","b3","4","5","6","b7","R","2","b3","4","5","6","b7","R")
        else -> arrayOf("R","2","b3","4","5","b6","b7","R","2","b3","4","5","b6","b7","R","2","b3","4")
    }

    override  fun getFullScale(): SnapshotStateList<NoteShape> {
        val returnNotes = SnapshotStateList<NoteShape>()

        // A single shift of 12 turns 14 into 2 and -3 into 9. The field itself is rewritten, so
        // later calls start from the wrapped fret.
        if(rootFret>12) {rootFret -= 12}
        if(rootFret<0) {rootFret += 12}

        returnNotes.add(NoteShape("1",intervals[0],6,rootFret))
        returnNotes.add(NoteShape("3",intervals[1],6,rootFret+2))
        returnNotes.add(NoteShape("4",intervals[2],6,rootFret+3))
        returnNotes.add(NoteShape("1",intervals[3],5,rootFret))
        returnNotes.add(NoteShape("3",intervals[4],5,rootFret+2))
        returnNotes.add(NoteShape("4",intervals[5],5,rootFret+3))
        returnNotes.add(NoteShape("1",intervals[6],4,rootFret))
        returnNotes.add(NoteShape("2",intervals[7],4,rootFret+2))
        returnNotes.add(NoteShape("4",intervals[8],4,rootFret+4))
        returnNotes.add(NoteShape("1",intervals[9],3,rootFret))
        returnNotes.add(NoteShape("2",intervals[10],3,rootFret+2))
        returnNotes.add(NoteShape("4",intervals[11],3,rootFret+4))
        returnNotes.add(NoteShape("1",intervals[12],2,rootFret+1))
        returnNotes.add(NoteShape("2",intervals[13],2,rootFret+3))
        returnNotes.add(NoteShape("4",intervals[14],2,rootFret+5))
        // Strings 2 and 1 sit one and two frets higher than the lower strings. For example,
        // rootFret 5 puts string 1 at frets 7, 8 and 10.
        returnNotes.add(NoteShape("1",intervals[15],1,rootFret+2))
        returnNotes.add(NoteShape("2",intervals[16],1,rootFret+3))
        returnNotes.add(NoteShape("4",intervals[17],1,rootFret+5))

        return returnNotes
    }
    /**
     * This runs during construction, so it must stay below intervals. If it were placed above,
     * getFullScale would read an array that is not yet initialised.
     */
    override val exerciseNotes: List<NoteShape> = getMyExerciseNotes()
    fun getMyExerciseNotes(): List<NoteShape> {
        return if (chordTones!=null) getArpNotes(getFullScale(),chordTones) else getFullScale()
    }
}
