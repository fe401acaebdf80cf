/*
 * Generates an 18-note three-notes-per-string pattern from string 6 to string 1, pairing each fret
 * offset from rootFret with the interval label at the same index. The mode parameter is not
 * stored; it is read only by the name and intervals initializers, which relabel the same fret
 * shape for modes 2 and 4. During construction, exerciseNotes takes the full scale, or the result
 * of getArpNotes on it when chordTones is non-null. getFullScale rewrites rootFret when it lies
 * above 12 or below 0, and the class keeps that value.
 */
package guitar.solo.exercises

import androidx.compose.runtime.snapshots.SnapshotStateList
import guitar.solo.note.NoteShape

/*
    Intervals for Lydian      2 2 2 1 2 2 1
 */
class LydianTNPS(
    private var rootFret: Int,
    mode: Int = 1,
    private val chordTones: List<String>? = null
) : Exercise {

    override val name = when(mode) {
        2 -> "Mixolydian (3NPS)"
        4 -> "Locrian (3NPS)"
        else -> "Lydian (3NPS)"
    }

    /**
     * This is placed before exerciseNotes because initialization runs top to bottom and
     * getFullScale reads it. Each branch holds 18 labels.
     */
    private val intervals =
        when(mode) {
            2 -> arrayOf("b7", "R", "2", "3", "4", "5", "6",
                "b7", "R", "2", "3", "4", "5", "6",
                "b7", "R", "2", "3")
            // In mode 4 the labels start at "b5", and "R" is the first note of string 5.
            4 -> arrayOf("b5", "b6", "b7", "R", "b2", "b3", "4",
                "b5", "b6", "b7", "R", "b2", "b3", "4",
                "b5", "b6", "b7", "R")
            else-> arrayOf("R", "2", "3", "#4", "5", "6", "7",
                "R", "2", "3", "#4", "5", "6", "7",
                "R", "2", "3", "#4")
        }

    override val exerciseNotes : List<NoteShape> = getMyExerciseNotes()

    override fun getFullScale(): SnapshotStateList<NoteShape> {
        val scale = SnapshotStateList<NoteShape>()

        // Account for midboard positions
        if (rootFret > 12) {rootFret -= 12}
        // The fret is shifted once only, so 16 becomes 4 and -4 becomes 8.
        if (rootFret < 0) {rootFret += 12} // In case of transposition lower than open fret

        // Three notes per string: finger, interval label, string number, fret
        //string 6
        scale.add(NoteShape("1", intervals[0], 6, rootFret))
        scale.add(NoteShape("2", intervals[1], 6, rootFret + 2))
        scale.add(NoteShape("4", intervals[2], 6, rootFret + 4))
        //string 5
        scale.add(NoteShape("1", intervals[3], 5, rootFret  + 1))
        scale.add(NoteShape("2", intervals[4], 5, rootFret + 2))
        scale.add(NoteShape("4", intervals[5], 5, rootFret + 4))
        //string 4
        scale.add(NoteShape("1", intervals[6], 4, rootFret + 1))
        scale.add(NoteShape("2", intervals[7],4, rootFret + 2))
        scale.add(NoteShape("4", intervals[8],4, rootFret + 4))
        //string 3
        scale.add(NoteShape("1", intervals[9], 3, rootFret + 1))
        scale.add(NoteShape("2", intervals[10], 3, rootFret + 3))
        scale.add(NoteShape("4", intervals[11], 3, rootFret + 4))
        //string 2
        scale.add(NoteShape("1", intervals[12], 2, rootFret + 2))
        scale.add(NoteShape("3", intervals[13], 2, rootFret + 4))
        scale.add(NoteShape("4", intervals[14], 2, rootFret + 5))
        //string 1
        scale.add(NoteShape("1", intervals[15], 1, rootFret + 2))
        scale.add(NoteShape("3", intervals[16], 1, rootFret + 4))
        // This is the widest reach of the shape, rootFret + 6; with rootFret 12 it is fret 18.
        scale.add(NoteShape("4", intervals[17], 1, rootFret + 6))

        return scale
    }

    fun getMyExerciseNotes() : List<NoteShape> {
        return if (chordTones != null) {
            getArpNotes(getFullScale(), chordTones)}
        else {getFullScale()}
    }
}
