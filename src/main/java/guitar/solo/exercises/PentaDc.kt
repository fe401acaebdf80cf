/*
 * Builds a major pentatonic fingering from NoteShape entries placed relative to rootFret. It then
 * picks exerciseNotes once, during construction, as chord tones, the whole pattern or a five-label
 * filter.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaDc(private var rootFret: Int, private val chordTones: List<String>? = null, val type: String? = null): Exercise {
    override val name = "major pentatonic (D shape)"

    override fun getFullScale(): List<NoteShape> {
        // Applies a single wrap toward 0..12 and writes it into the field, so 14 becomes 2, -1
        // becomes 11 and 0 through 12 are untouched.
        if(rootFret > 12) rootFret -= 12
        if(rootFret < 0) rootFret += 12
        val list = mutableListOf<NoteShape>()
        // Each fret is rootFret plus an offset from -1 to +3, listed with the third argument
        // descending from 6 to 1.
        list.add(NoteShape("1", "2", 6, rootFret))
        list.add(NoteShape("3", "3", 6, rootFret+2))
        list.add(NoteShape("4", "4", 6, rootFret+3))
        list.add(NoteShape("1", "5", 5, rootFret))
        list.add(NoteShape("3", "6", 5, rootFret+2))
        list.add(NoteShape("3", "7", 4, rootFret-1))
        list.add(NoteShape("1","R", 4, rootFret))
        list.add(NoteShape("4", "2", 4, rootFret+2))
        list.add(NoteShape("1","3", 3, rootFret-1))
        list.add(NoteShape("3","4", 3, rootFret))
        list.add(NoteShape("1","5", 3, rootFret+2))
        list.add(NoteShape("4","6", 2, rootFret))
        list.add(NoteShape("4","7", 2, rootFret+2))
        list.add(NoteShape("4","R", 2, rootFret+3))
        list.add(NoteShape("1","2", 1, rootFret))
        list.add(NoteShape("3","3", 1, rootFret+2))
        list.add(NoteShape("4","4", 1, rootFret+3))
        return list
    }

    /**
     * Evaluated once, after the constructor properties are assigned, so the list does not change
     * afterwards.
     */
    override val exerciseNotes: List<NoteShape> = getMyExerciseNotes()

    fun getMyExerciseNotes(): List<NoteShape> {
        return when {
            // chordTones wins even when type is Diatonic.
            chordTones != null -> getArpNotes(getFullScale(), chordTones)
            // Only the exact string Diatonic returns everything. Otherwise the filter removes the
            // 4 and 7 labels, leaving 12 of 17 entries.
            type == "Diatonic" -> getFullScale()
            else -> getFullScale().filter { it.interval == "R" || it.interval == "2" || it.interval =="3" ||
                    it.interval== "5" || it.interval == "6" }
        }
    }
}
