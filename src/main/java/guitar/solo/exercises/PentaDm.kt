/*
 * Describes a minor pentatonic fingering as NoteShape entries relative to rootFret. exerciseNotes
 * is chosen once at construction by getMyExerciseNotes as chord tones, the full list or a
 * five-interval subset.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaDm(private var rootFret: Int, private val chordTones: List<String>? = null, val type: String? = null): Exercise {

    override val name = "minor pentatonic (D shape)"

    override fun getFullScale(): List<NoteShape> {
        // A single correction keeps most inputs in 0..12 and is saved to rootFret, so 13 becomes 1
        // and -4 becomes 8.
        if(rootFret > 12) rootFret -= 12
        if(rootFret < 0) rootFret += 12
        val list = mutableListOf<NoteShape>()
        // Offsets here stay between 0 and +3, so no entry sits below rootFret. The third argument
        // runs from 6 down to 1.
        list.add(NoteShape("2", "b3", 6, rootFret+1))
        list.add(NoteShape("4", "4", 6, rootFret+3))
        list.add(NoteShape("1", "5", 5, rootFret))
        list.add(NoteShape("2", "6", 5, rootFret+2))
        list.add(NoteShape("3", "b7", 5, rootFret+3))
        list.add(NoteShape("1","R", 4, rootFret))
        list.add(NoteShape("3", "2", 4, rootFret+2))
        list.add(NoteShape("4","b3", 4, rootFret+3))
        list.add(NoteShape("1","4", 3, rootFret))
        list.add(NoteShape("3","5", 3, rootFret+2))
        list.add(NoteShape("4","6", 2, rootFret))
        list.add(NoteShape("1","b7", 2, rootFret+1))
        list.add(NoteShape("4","R", 2, rootFret+3))
        list.add(NoteShape("1","2", 1, rootFret))
        list.add(NoteShape("2","b3", 1, rootFret+1))
        list.add(NoteShape("4","4", 1, rootFret+3))
        return list
    }

    /**
     * Filled during construction, after chordTones and type are set.
     */
    override val exerciseNotes: List<NoteShape> = getMyExerciseNotes()

    fun getMyExerciseNotes(): List<NoteShape> {
        return when {
            // Priority goes to chordTones over type.
            chordTones != null -> getArpNotes(getFullScale(), chordTones)
            // For any type other than exactly Diatonic, the filter drops labels 2 and 6 and keeps
            // 12 of the 16 entries.
            type == "Diatonic" -> getFullScale()
            else -> getFullScale().filter { it.interval == "R" || it.interval == "b3" || it.interval =="4" ||
                    it.interval== "5" || it.interval == "b7" }
        }
    }
}
