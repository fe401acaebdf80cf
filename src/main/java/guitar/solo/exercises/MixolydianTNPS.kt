/*
 * Builds an 18-note three-notes-per-string scale shape, string 6 down to string 1, with each note
 * at a fret offset from rootFret and labelled by the interval at its index. Only mode 4 changes
 * the name and labels, so any other mode value, 2 included, gives the Mixolydian name and labels.
 * exerciseNotes is computed once at construction, either as the full scale or as getArpNotes on it
 * with chordTones. getFullScale also shifts the rootFret field in place when it is out of range.
 */
package guitar.solo.exercises

import androidx.compose.runtime.snapshots.SnapshotStateList
import guitar.solo.note.NoteShape

/*
    Intervals for Mixolydian            2 2 1 2 2 1 2
 */
class MixolydianTNPS(
    private var rootFret: Int,
    private val mode: Int = 1,
    private val chordTones: List<String>? = null
) : Exercise {

    /**
     * Any mode other than 4 reaches the else branch.
     */
    override val name = when(mode) {
        4 -> "Ionian (3NPS)"
        else -> "Mixolydian (3NPS)"
    }


    /**
     * This must come before exerciseNotes, whose initializer calls getFullScale and reads these 18
     * labels.
     */
    private val intervals =
        when(mode) {
            4 -> arrayOf("5", "6", "7", "R", "2", "3", "4",
                "5", "6", "7", "R", "2", "3", "4",
                "5", "6", "7", "R")
            else-> arrayOf("R", "2", "3", "4", "5", "6", "b7",
                "R", "2", "3", "4", "5", "6", "b7",
                "R", "2", "3", "4")
        }

    override val exerciseNotes : List<NoteShape> = getMyExerciseNotes()

    override fun getFullScale(): SnapshotStateList<NoteShape> {
        val scale = SnapshotStateList<NoteShape>()

        // Account for midboard positions
        if (rootFret > 12) {rootFret -= 12}
        // One shift only, so 20 becomes 8 and -5 becomes 7.
        if (rootFret < 0) {rootFret += 12} // In case of transposition lower than open fret

        // Three notes per string: finger, interval label, string number, fret
        //string 6
        scale.add(NoteShape("1", intervals[0], 6, rootFret))
        scale.add(NoteShape("2", intervals[1], 6, rootFret + 2))
        scale.add(NoteShape("4", intervals[2], 6, rootFret + 4))
        //string 5
        scale.add(NoteShape("1", intervals[3], 5, rootFret))
        scale.add(NoteShape("2", intervals[4], 5, rootFret + 2))
        scale.add(NoteShape("4", intervals[5], 5, rootFret + 4))
        //string 4
        scale.add(NoteShape("1", intervals[6], 4, rootFret))
        scale.add(NoteShape("2", intervals[7],4, rootFret + 2))
        scale.add(NoteShape("4", intervals[8],4, rootFret + 4))
        //string 3
        scale.add(NoteShape("1", intervals[9], 3, rootFret + 1))
        scale.add(NoteShape("2", intervals[10], 3, rootFret + 2))
        scale.add(NoteShape("4", intervals[11], 3, rootFret + 4))
        //string 2
        scale.add(NoteShape("1", intervals[12], 2, rootFret + 2))
        scale.add(NoteShape("3", intervals[13], 2, rootFret + 3))
        scale.add(NoteShape("4", intervals[14], 2, rootFret + 5))
        //string 1
        scale.add(NoteShape("1", intervals[15], 1, rootFret + 2))
        scale.add(NoteShape("3", intervals[16], 1, rootFret + 4))
        // The highest fret is rootFret + 5, which is fret 17 when rootFret is 12.
        scale.add(NoteShape("4", intervals[17], 1, rootFret + 5))

        return scale
    }

    fun getMyExerciseNotes() : List<NoteShape> {
        return if (chordTones != null) {
            getArpNotes(getFullScale(), chordTones)}
        else {getFullScale()}
    }
}
