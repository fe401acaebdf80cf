/*
 * Builds an 18-note, three-notes-per-string scale shape that runs from string 6 down to string 1.
 * Each note sits at a fret offset from rootFret and takes the interval label at the same index.
 * The mode argument picks both the display name and the label array, so modes 2 and 4 reuse the
 * same fret shape under another degree. exerciseNotes is filled once at construction by
 * getMyExerciseNotes, which returns the full scale or passes it with chordTones to getArpNotes.
 * getFullScale shifts rootFret in place, so later calls see the shifted value.
 */
package guitar.solo.exercises

import androidx.compose.runtime.snapshots.SnapshotStateList
import guitar.solo.note.NoteShape

/*
    Intervals for Dorian      2 1 2 2 2 1 2
 */
class DorianTNPS(
    private var rootFret: Int,
    private val mode: Int = 1,
    private val chordTones: List<String>? = null
) : Exercise {

    override val name = when(mode) {
        2 -> "Phrygian (3NPS)"
        4 -> "Mixolydian (3NPS)"
        else -> "Dorian (3NPS)"
    }

    /**
     * This is declared before exerciseNotes because properties initialize in order, and
     * getFullScale reads it during that initializer. Each array holds 18 labels, one per note
     * index, with the 7-degree cycle repeated.
     */
    private val intervals =
        when(mode) {
            // In mode 2 the first label is "b7", so "R" falls on the second note of string 6.
            2 -> arrayOf("b7", "R", "b2", "b3", "4", "5", "b6", "b7", "R", "b2", "b3", "4", "5", "b6", "b7", "R", "b2", "b3")
            4 -> arrayOf("5", "6", "b7", "R", "2", "3", "4", "5", "6", "b7", "R", "2", "3", "4", "5", "6", "b7", "R")
            else-> arrayOf("R", "2", "b3", "4", "5", "6", "b7", "R", "2", "b3", "4", "5", "6", "b7", "R", "2", "b3", "4")
        }

    override val exerciseNotes : List<NoteShape> = getMyExerciseNotes()

    override fun getFullScale(): SnapshotStateList<NoteShape> {
        val scale = SnapshotStateList<NoteShape>()

        // Account for midboard positions
        if (rootFret > 12) {rootFret -= 12}
        // The fret is shifted only once, so 15 becomes 3 and -2 becomes 10.
        if (rootFret < 0) {rootFret += 12} // In case of transposition lower than open fret

        // Three notes per string: finger, interval label, string number, fret
        //string 6
        scale.add(NoteShape("1", intervals[0], 6, rootFret))
        scale.add(NoteShape("3", intervals[1], 6, rootFret + 2))
        scale.add(NoteShape("4", intervals[2], 6, rootFret + 3))
        //string 5
        scale.add(NoteShape("1", intervals[3], 5, rootFret))
        scale.add(NoteShape("3", intervals[4], 5, rootFret + 2))
        scale.add(NoteShape("4", intervals[5], 5, rootFret + 4))
        //string 4
        scale.add(NoteShape("1", intervals[6], 4, rootFret))
        scale.add(NoteShape("2", intervals[7],4, rootFret + 2))
        scale.add(NoteShape("4", intervals[8],4, rootFret + 4))
        //string 3
        scale.add(NoteShape("1", intervals[9], 3, rootFret))
        scale.add(NoteShape("2", intervals[10], 3, rootFret + 2))
        scale.add(NoteShape("4", intervals[11], 3, rootFret + 4))
        //string 2
        scale.add(NoteShape("1", intervals[12], 2, rootFret + 2))
        scale.add(NoteShape("2", intervals[13], 2, rootFret + 3))
        // Strings 2 and 1 sit two frets higher, up to rootFret + 5; with rootFret 12 that is fret
        // 17.
        scale.add(NoteShape("4", intervals[14], 2, rootFret + 5))
        //string 1
        scale.add(NoteShape("1", intervals[15], 1, rootFret + 2))
        scale.add(NoteShape("2", intervals[16], 1, rootFret + 3))
        scale.add(NoteShape("4", intervals[17], 1, rootFret + 5))

        return scale
    }

    fun getMyExerciseNotes() : List<NoteShape> {
        return if (chordTones != null) {
            getArpNotes(getFullScale(), chordTones)}
            else {getFullScale()}
    }
}
