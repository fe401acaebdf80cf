/*
 * Maps a major pentatonic fingering onto NoteShape entries relative to rootFret. It then fixes
 * exerciseNotes at construction as chord tones, the full pattern or a five-label filter.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaEd(private var rootFret: Int, private val chordTones: List<String>? = null, val type: String? = null): Exercise {

    override val name = "major pentatonic (E shape)"

    override fun getFullScale(): List<NoteShape> {
        val list = mutableListOf<NoteShape>()
        // rootFret gets one wrap toward 0..12 and keeps it, so 20 becomes 8, -5 becomes 7 and 12
        // is left alone.
        if(rootFret > 12) rootFret -= 12
        if(rootFret < 0) rootFret += 12
        // Offsets range from -1 to +2, with the third argument stepping from 6 down to 1.
        list.add(NoteShape("2", "R", 6, rootFret))
        list.add(NoteShape("4", "2", 6, rootFret+2))
        list.add(NoteShape("1", "3", 5, rootFret-1))
        list.add(NoteShape("2", "4", 5, rootFret))
        list.add(NoteShape("3", "5", 5, rootFret+2))
        list.add(NoteShape("1","6", 4, rootFret-1))
        list.add(NoteShape("3","7", 4, rootFret+1))
        list.add(NoteShape("4","R", 4, rootFret+2))
        list.add(NoteShape("1","2", 3, rootFret-1))
        list.add(NoteShape("3","3", 3, rootFret+1))
        list.add(NoteShape("4","4", 3, rootFret+2))
        list.add(NoteShape("1","5", 2, rootFret))
        list.add(NoteShape("4","6", 2, rootFret+2))
        list.add(NoteShape("1","7", 1, rootFret-1))
        list.add(NoteShape("2","R", 1, rootFret))
        list.add(NoteShape("4","2", 1, rootFret+2))
        return list
    }

    /**
     * Initialised once during construction, so later reads return the same list.
     */
    override val exerciseNotes: List<NoteShape> = getMyExerciseNotes()

    fun getMyExerciseNotes(): List<NoteShape> {
        return when {
            // chordTones is tested before type, so it overrides Diatonic.
            chordTones != null -> getArpNotes(getFullScale(), chordTones)
            // Without an exact Diatonic, the filter discards the 4 and 7 labels, keeping 12 of 16
            // entries.
            type == "Diatonic" -> getFullScale()
            else -> getFullScale().filter { it.interval == "R" || it.interval == "2" || it.interval =="3" ||
                    it.interval== "5" || it.interval == "6" }
        }
    }
}
