/*
 * Builds a fixed 17-note scale shape around rootFret, labelled R, b2, b3, 3, b5, b6 and b7, with
 * R, b2, b3 repeated on string 1. exerciseNotes is computed once at construction: either the whole
 * shape, or the result of getArpNotes when intervalsToShow is given.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class AlteredScale (fret: Int,
                          intervalsToShow: List<String>? = null,
                          val displayType: String? =null
) : Exercise {
    private var rootFret = fret
    private val chordTones = intervalsToShow
    override val name: String = "Altered Scale"
    override val exerciseNotes: List<NoteShape> = getMyExerciseNotes()
    private fun getMyExerciseNotes(): List<NoteShape>{
        return if(chordTones!=null) getArpNotes(getFullScale(),chordTones) else getFullScale()
    }

    override fun getFullScale(): List<NoteShape> {
        // The lower bound is 1, not 0, so fret 0 becomes 12 and the rootFret-1 note on string 5
        // lands on fret 11 rather than -1.
        if(rootFret>12) {rootFret -= 12}
        if(rootFret<1) {rootFret += 12}

        val returnNotes: MutableList<NoteShape> = mutableListOf()
        returnNotes.add(NoteShape("1","R",6,rootFret))
        returnNotes.add(NoteShape("3","b2",6,rootFret+1))
        returnNotes.add(NoteShape("4","b3",6,rootFret+3))
        // This note sits one fret behind the root; with rootFret 8 it falls on fret 7 of string 5.
        returnNotes.add(NoteShape("1","3",5,rootFret-1))
        returnNotes.add(NoteShape("3","b5",5,rootFret+1))
        returnNotes.add(NoteShape("3","b6",5,rootFret+3))
        returnNotes.add(NoteShape("3","b7",4,rootFret))
        returnNotes.add(NoteShape("1","R",4,rootFret+2))
        returnNotes.add(NoteShape("4","b2",4,rootFret+3))
        returnNotes.add(NoteShape("1","b3",3,rootFret))
        returnNotes.add(NoteShape("3","3",3,rootFret+1))
        returnNotes.add(NoteShape("1","b5",3,rootFret+3))
        returnNotes.add(NoteShape("4","b6",2,rootFret+1))
        returnNotes.add(NoteShape("4","b7",2,rootFret+3))
        // String 1 repeats the offsets and labels of string 6: 0, 1 and 3 for R, b2 and b3.
        returnNotes.add(NoteShape("1","R",1,rootFret))
        returnNotes.add(NoteShape("3","b2",1,rootFret+1))
        returnNotes.add(NoteShape("4","b3",1,rootFret+3))

        return returnNotes
    }
}
