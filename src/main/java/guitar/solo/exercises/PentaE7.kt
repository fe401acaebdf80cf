/*
 * Produces a dominant pentatonic fingering as NoteShape entries around rootFret. exerciseNotes is
 * settled once when the object is created: arpeggio notes from getArpNotes, every entry, or five
 * chosen intervals.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaE7(private var rootFret: Int, private val chordTones: List<String>? = null, val type: String? = null): Exercise {
    override val name = "dominant pentatonic (E shape)"


    override fun getFullScale(): List<NoteShape> {
        val list = mutableListOf<NoteShape>()
        // Normalizing after the list is created is harmless, since no entry is added before this.
        // A single wrap maps 16 to 4 and -3 to 9.
        if(rootFret > 12) rootFret -= 12
        if(rootFret < 0) rootFret += 12
        // Frets span rootFret-1 to rootFret+3, ordered with the third argument falling from 6 to
        // 1.
        list.add(NoteShape("2", "R", 6, rootFret))
        list.add(NoteShape("4", "2", 6, rootFret+2))
        list.add(NoteShape("1", "3", 5, rootFret-1))
        list.add(NoteShape("2", "4", 5, rootFret))
        list.add(NoteShape("3", "5", 5, rootFret+2))
        list.add(NoteShape("1","6", 4, rootFret-1))
        list.add(NoteShape("3","b7", 4, rootFret))
        list.add(NoteShape("4","R", 4, rootFret+2))
        list.add(NoteShape("1","2", 3, rootFret-1))
        list.add(NoteShape("3","3", 3, rootFret+1))
        list.add(NoteShape("4","4", 3, rootFret+2))
        list.add(NoteShape("1","5", 2, rootFret))
        list.add(NoteShape("4","6", 2, rootFret+2))
        list.add(NoteShape("1","b7", 2, rootFret+3))
        list.add(NoteShape("2","R", 1, rootFret))
        list.add(NoteShape("4","2", 1, rootFret+2))
        return list
    }

    /**
     * Computed once while constructing, using the constructor arguments.
     */
    override val exerciseNotes: List<NoteShape> = getMyExerciseNotes()

    fun getMyExerciseNotes(): List<NoteShape> {
        return when {
            // A non-null chordTones takes precedence over type.
            chordTones != null -> getArpNotes(getFullScale(), chordTones)
            // An exact Diatonic keeps all 16 entries. Anything else, null included, filters out 4
            // and 6 to leave 12.
            type == "Diatonic" -> getFullScale()
            else -> getFullScale().filter { it.interval == "R" || it.interval == "2" || it.interval =="3" ||
                    it.interval== "5" || it.interval == "b7" }
        }
    }
}
