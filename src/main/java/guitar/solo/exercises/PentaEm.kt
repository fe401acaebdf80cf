/*
 * Encodes a minor pentatonic fingering as NoteShape entries relative to rootFret.
 * getMyExerciseNotes then runs once at construction to set exerciseNotes: chord tones via
 * getArpNotes, the entire list or a five-interval subset.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaEm(private var rootFret: Int, private val chordTones: List<String>? = null, val type: String? = null): Exercise {

    override val name = "minorPentatonic (E shape)"

    override fun getFullScale(): List<NoteShape> {
        val list = mutableListOf<NoteShape>()
        // A single wrap stored in rootFret pulls most values into 0..12, so 17 becomes 5 and -1
        // becomes 11.
        if(rootFret > 12) rootFret -= 12
        if(rootFret < 0) rootFret += 12
        // Frets lie between rootFret-1 and rootFret+3, and the third argument descends from 6 to
        // 1.
        list.add(NoteShape("1", "R", 6, rootFret))
        list.add(NoteShape("3", "2", 6, rootFret+2))
        list.add(NoteShape("4", "b3", 6, rootFret+3))
        list.add(NoteShape("1", "4", 5, rootFret))
        list.add(NoteShape("3", "5", 5, rootFret+2))
        list.add(NoteShape("4","6", 4, rootFret-1))
        list.add(NoteShape("1","b7", 4, rootFret))
        list.add(NoteShape("3","R", 4, rootFret+2))
        list.add(NoteShape("1","2", 3, rootFret-1))
        list.add(NoteShape("2","b3", 3, rootFret))
        list.add(NoteShape("4","4", 3, rootFret+2))
        list.add(NoteShape("1","5", 2, rootFret))
        list.add(NoteShape("2","6", 2, rootFret+2))
        list.add(NoteShape("4","b7", 2, rootFret+3))
        list.add(NoteShape("1","R", 1, rootFret))
        list.add(NoteShape("4","2", 1, rootFret+2))
        list.add(NoteShape("4","b3", 1, rootFret+3))
        return list
    }

    /**
     * Evaluated once, after the constructor properties are in place.
     */
    override val exerciseNotes: List<NoteShape> = getMyExerciseNotes()

    fun getMyExerciseNotes(): List<NoteShape> {
        return when {
            // Chord tones take priority over any type value.
            chordTones != null -> getArpNotes(getFullScale(), chordTones)
            // Only the exact string Diatonic skips the filter. Otherwise labels 2 and 6 are
            // dropped, leaving 12 of the 17 entries.
            type == "Diatonic" -> getFullScale()
            else -> getFullScale().filter { it.interval == "R" || it.interval == "b3" || it.interval =="4" ||
                    it.interval== "5" || it.interval == "b7" }
        }
    }
}
