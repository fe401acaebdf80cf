/*
 * Produces an 18-note three-notes-per-string shape from string 6 to string 1, labelling note i
 * with intervals[i] and placing it at a fret offset from rootFret. The mode value chooses the name
 * and label set, so modes 2 and 4 give another degree's labels on the same frets. exerciseNotes is
 * set once during construction by the private getMyExerciseNotes. That method returns the full
 * scale, or getArpNotes applied to it and chordTones. getFullScale rewrites the rootFret field
 * when it is outside the 0 to 12 range.
 */
package guitar.solo.exercises

import androidx.compose.runtime.snapshots.SnapshotStateList
import guitar.solo.note.NoteShape

/*
    Intervals for Locrian     R b2 b3 4 b5 b6 b7
*/
class LocrianTNPS(
    private var rootFret: Int,
    private val mode: Int = 1,
    private val chordTones: List<String>? = null
) : Exercise {

    override val name = when(mode) {
        2 -> "Ionian (3NPS)"
        4 -> "Phrygian (3NPS)"
        else -> "Locrian (3NPS)"
    }

    /**
     * This precedes exerciseNotes so that it is already set when that initializer reaches
     * getFullScale. Each array has 18 entries.
     */
    private val intervals =
        when(mode) {
            2 -> arrayOf("7", "R", "2", "3", "4", "5", "6", "7", "R", "2", "3", "4", "5", "6", "7", "R", "2", "3")
            // In mode 4 the "R" label falls on the first note of string 5.
            4 -> arrayOf("5", "b6", "b7", "R", "b2", "b3", "4", "5", "b6", "b7", "R", "b2", "b3", "4", "5", "b6", "b7", "R")
            else-> arrayOf("R", "b2", "b3", "4", "b5", "b6", "b7", "R", "b2", "b3", "4", "b5", "b6", "b7", "R", "b2", "b3", "4")
        }

    override val exerciseNotes : List<NoteShape> = getMyExerciseNotes()

    override fun getFullScale(): SnapshotStateList<NoteShape> {
        val scale = SnapshotStateList<NoteShape>()

        // Account for midboard positions
        if (rootFret > 12) {rootFret -= 12}
        // The fret is shifted once, so 13 becomes 1 and -1 becomes 11.
        if (rootFret < 0) {rootFret += 12} // In case of transposition lower than open fret

        // Three notes per string: finger, interval label, string number, fret
        //string 6
        scale.add(NoteShape("1", intervals[0], 6, rootFret))
        // Strings 6 and 5 use offsets 0, 1 and 3, the narrowest span in this shape.
        scale.add(NoteShape("3", intervals[1], 6, rootFret + 1))
        scale.add(NoteShape("4", intervals[2], 6, rootFret + 3))
        //string 5
        scale.add(NoteShape("1", intervals[3], 5, rootFret))
        scale.add(NoteShape("3", intervals[4], 5, rootFret + 1))
        scale.add(NoteShape("4", intervals[5], 5, rootFret + 3))
        //string 4
        scale.add(NoteShape("1", intervals[6], 4, rootFret))
        scale.add(NoteShape("2", intervals[7],4, rootFret + 2))
        scale.add(NoteShape("4", intervals[8],4, rootFret + 3))
        //string 3
        scale.add(NoteShape("1", intervals[9], 3, rootFret))
        scale.add(NoteShape("2", intervals[10], 3, rootFret + 2))
        scale.add(NoteShape("4", intervals[11], 3, rootFret + 3))
        //string 2
        scale.add(NoteShape("1", intervals[12], 2, rootFret + 1))
        scale.add(NoteShape("2", intervals[13], 2, rootFret + 3))
        // The last two strings reach rootFret + 5; a rootFret of 12 gives fret 17.
        scale.add(NoteShape("4", intervals[14], 2, rootFret + 5))
        //string 1
        scale.add(NoteShape("1", intervals[15], 1, rootFret + 1))
        scale.add(NoteShape("2", intervals[16], 1, rootFret + 3))
        scale.add(NoteShape("4", intervals[17], 1, rootFret + 5))

        return scale
    }

    /**
     * A new list is built by each getFullScale call made here.
     */
    private fun getMyExerciseNotes() : List<NoteShape> {
        return if (chordTones != null) {
            getArpNotes(getFullScale(), chordTones)}
        else {getFullScale()}
    }
}
