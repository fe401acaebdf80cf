/*
 * Lays out 18 notes, three per string from string 6 down to string 1. Each note is given a finger,
 * the interval label at its index, a string number and a fret offset from rootFret. The mode
 * argument sets the name and label array, so modes 2 and 4 relabel this one fret shape. At
 * construction, exerciseNotes is computed once: it is the full scale, or getArpNotes applied to it
 * when chordTones is given. Unlike the other scale classes, getFullScale returns a plain
 * ArrayList, and it also shifts the rootFret field in place.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

/*
    Intervals for Ionian 2 2 1 2 2 2 1
 */
class IonianTNPS(
    private var rootFret: Int,
    private val mode: Int = 1,
    private val chordTones: List<String>? = null
) : Exercise {

    override val name = when(mode) {
        2 -> "Dorian (3NPS)"
        4 -> "Lydian (3NPS)"
        else -> "major/Ionian (3NPS)"
    }

    /**
     * This must stay above exerciseNotes, because that initializer calls getFullScale, which
     * indexes this array. Every branch supplies exactly 18 labels, the count getFullScale reads.
     */
    private val intervals =
        when(mode) {
            // In mode 2 the root label lands on the second note of string 6.
            2 -> arrayOf("b7", "R", "2", "b3", "4", "5", "6",
                "b7", "R", "2", "b3", "4", "5", "6",
                "b7", "R", "2", "b3")
            4 -> arrayOf("5", "6", "7", "R", "2", "3", "#4",
                "5", "6", "7", "R", "2", "3", "#4",
                "5", "6", "7", "R")
            else -> arrayOf("R", "2", "3", "4", "5", "6", "7",
                "R", "2", "3", "4", "5", "6", "7",
                "R", "2", "3", "4")
        }

    override val exerciseNotes : List<NoteShape> = getMyExerciseNotes()

    override fun getFullScale(): List<NoteShape> {
        val scale = ArrayList<NoteShape>()

        // Account for midboard positions
        if (rootFret > 12) {rootFret -= 12}
        // Only one shift is applied, so 14 becomes 2 and -3 becomes 9.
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
        scale.add(NoteShape("1", intervals[6], 4, rootFret + 1))
        scale.add(NoteShape("2", intervals[7],4, rootFret + 2))
        scale.add(NoteShape("4", intervals[8],4, rootFret + 4))
        //string 3
        scale.add(NoteShape("1", intervals[9], 3, rootFret + 1))
        scale.add(NoteShape("2", intervals[10], 3, rootFret + 2))
        scale.add(NoteShape("4", intervals[11], 3, rootFret + 4))
        //string 2
        scale.add(NoteShape("1", intervals[12], 2, rootFret + 2))
        scale.add(NoteShape("3", intervals[13], 2, rootFret + 4))
        // The top two strings reach rootFret + 5; with rootFret 12 that is fret 17.
        scale.add(NoteShape("4", intervals[14], 2, rootFret + 5))
        //string 1
        scale.add(NoteShape("1", intervals[15], 1, rootFret + 2))
        scale.add(NoteShape("3", intervals[16], 1, rootFret + 4))
        scale.add(NoteShape("4", intervals[17], 1, rootFret + 5))

        return scale
    }

    fun getMyExerciseNotes() : List<NoteShape> {
        return if (chordTones != null) {
            getArpNotes(getFullScale(), chordTones)}
            else {getFullScale()}
    }
}
