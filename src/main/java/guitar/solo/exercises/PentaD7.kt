/*
 * Lays out a dominant pentatonic fingering as NoteShape entries offset from rootFret.
 * exerciseNotes is then fixed once at construction to one of three things: chord tones via
 * getArpNotes, the full pattern, or a five-label subset.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaD7(private var rootFret: Int, private val chordTones: List<String>? = null, val type: String? = null): Exercise {

    override val name = "dominant pentatonic (D shape)"

    override fun getFullScale(): List<NoteShape> {
        // Makes one adjustment toward 0..12 and stores it back into rootFret, so 15 becomes 3, -2
        // becomes 10 and 12 stays.
        if(rootFret > 12) rootFret -= 12
        if(rootFret < 0) rootFret += 12
        val list = mutableListOf<NoteShape>()
        // Fret offsets run from -1 to +3, so the whole shape moves with rootFret while the third
        // argument falls from 6 to 1.
        list.add(NoteShape("1", "2", 6, rootFret))
        list.add(NoteShape("3", "3", 6, rootFret+2))
        list.add(NoteShape("4", "4", 6, rootFret+3))
        list.add(NoteShape("1", "5", 5, rootFret))
        list.add(NoteShape("3", "6", 5, rootFret+2))
        list.add(NoteShape("3", "b7", 5, rootFret+3))
        list.add(NoteShape("1","R", 4, rootFret))
        list.add(NoteShape("4", "2", 4, rootFret+2))
        list.add(NoteShape("1","3", 3, rootFret-1))
        list.add(NoteShape("3","4", 3, rootFret))
        list.add(NoteShape("1","5", 3, rootFret+2))
        list.add(NoteShape("4","6", 2, rootFret))
        list.add(NoteShape("4","b7", 2, rootFret+1))
        list.add(NoteShape("4","R", 2, rootFret+3))
        list.add(NoteShape("1","2", 1, rootFret))
        list.add(NoteShape("3","3", 1, rootFret+2))
        list.add(NoteShape("4","4", 1, rootFret+3))
        return list
    }

    override val exerciseNotes: List<NoteShape> = getMyExerciseNotes()

    fun getMyExerciseNotes(): List<NoteShape> {
        return when {
            // Checked first, so a non-null chordTones overrides any type.
            chordTones != null -> getArpNotes(getFullScale(), chordTones)
            // The match is exact, so null or any other type falls to the filter. The filter drops
            // the 4 and 6 labels and keeps 12 of the 17 entries.
            type == "Diatonic" -> getFullScale()
            else -> getFullScale().filter { it.interval == "R" || it.interval == "2" || it.interval =="3" ||
                    it.interval== "5" || it.interval == "b7" }
        }
    }
}
