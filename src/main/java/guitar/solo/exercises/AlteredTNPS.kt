/*
 * Uses the same 18-position, three-notes-per-string layout as AeolianTNPS, but with its own fret
 * offsets. mode picks the displayed name and the label list, and the default labels run R, b2, b3,
 * 4, b5, b6, b7 upward from string 6. exerciseNotes is fixed at construction from getFullScale and
 * is filtered through getArpNotes when chordTones is supplied.
 */
package guitar.solo.exercises

import androidx.compose.runtime.snapshots.SnapshotStateList
import guitar.solo.note.NoteShape

class AlteredTNPS (private var rootFret: Int, private val mode: Int = 1, private val chordTones: List<String>? = null
) : Exercise {
    override val name: String = when (mode){
        2 -> "Ionian (3NPS)"
        4 -> "Phrygian (3NPS)"
        else -> "Locrian (3NPS)"
    }
    /**
     * Mode 2 starts on 7 and mode 4 on 5, so the first note, at rootFret, carries that label
     * instead of R.
     */
    private val intervals = when (mode){
        2 -> arrayOf("7","R","2","3","4","5","6","7","R","2","3","4","5","6","7","R","2","3")
        4 -> arrayOf("5","b6","b7","R","b2","b3","4","5","b6","b7","R","b2","b3","4","5","b6","b7","R")
        else -> arrayOf("R","b2","b3","4","b5","b6","b7","R","b2","b3","4","b5","b6","b7","R","b2","b3","4")
    }

    override  fun getFullScale(): SnapshotStateList<NoteShape> {
        val returnNotes = SnapshotStateList<NoteShape>()

        // Wraps the fret once into the range 0 to 12 and stores the result; for example, 15
        // becomes 3.
        if(rootFret>12) {rootFret -= 12}
        if(rootFret<0) {rootFret += 12}

        returnNotes.add(NoteShape("1",intervals[0],6,rootFret))
        // Strings 6 and 5 use offsets 0, 1, 3; strings 4 and 3 use 0, 2, 3; strings 2 and 1 use 1,
        // 3, 5.
        returnNotes.add(NoteShape("3",intervals[1],6,rootFret+1))
        returnNotes.add(NoteShape("4",intervals[2],6,rootFret+3))
        returnNotes.add(NoteShape("1",intervals[3],5,rootFret))
        returnNotes.add(NoteShape("3",intervals[4],5,rootFret+1))
        returnNotes.add(NoteShape("4",intervals[5],5,rootFret+3))
        returnNotes.add(NoteShape("1",intervals[6],4,rootFret))
        returnNotes.add(NoteShape("2",intervals[7],4,rootFret+2))
        returnNotes.add(NoteShape("4",intervals[8],4,rootFret+3))
        returnNotes.add(NoteShape("1",intervals[9],3,rootFret))
        returnNotes.add(NoteShape("2",intervals[10],3,rootFret+2))
        returnNotes.add(NoteShape("4",intervals[11],3,rootFret+3))
        returnNotes.add(NoteShape("1",intervals[12],2,rootFret+1))
        returnNotes.add(NoteShape("2",intervals[13],2,rootFret+3))
        returnNotes.add(NoteShape("4",intervals[14],2,rootFret+5))
        returnNotes.add(NoteShape("1",intervals[15],1,rootFret+1))
        returnNotes.add(NoteShape("2",intervals[16],1,rootFret+3))
        returnNotes.add(NoteShape("4",intervals[17],1,rootFret+5))

        return returnNotes
    }
    /**
     * Declared after intervals, so the array already exists when this initializer calls
     * getFullScale.
     */
    override val exerciseNotes: List<NoteShape> = getMyExerciseNotes()
    fun getMyExerciseNotes(): List<NoteShape> {
        return if (chordTones!=null) getArpNotes(getFullScale(),chordTones) else getFullScale()
    }
}
