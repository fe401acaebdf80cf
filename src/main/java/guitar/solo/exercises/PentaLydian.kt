/*
 * Builds a 16-note shape that spans one position below rootFret to two above it, then selects the
 * exercise notes from it. The exerciseNotes initializer calls getMyExerciseNotes while the object
 * is constructed. Each getFullScale call first folds rootFret back and keeps the result in the
 * field. With chordTones absent, type decides between the full shape and a five-label filter.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaLydian(private var rootFret:Int, private val chordTones:List<String>? = null, val type:String? = null): Exercise{

  override val name: String = "Lydian"

  override val exerciseNotes = getMyExerciseNotes()

  override fun getFullScale(): List<NoteShape>{

    // keep the root fret within one octave
    if (rootFret > 12) rootFret -= 12
    // For example, 13 becomes 1, giving positions 0 through 3, and -1 becomes 11.
    if (rootFret < 0) rootFret += 12

    val notes = mutableListOf<NoteShape>()

    notes.add(NoteShape("2", "R", 6, rootFret))
    notes.add(NoteShape("4", "2", 6, rootFret + 2))

    notes.add(NoteShape("1", "3", 5, rootFret - 1))
    notes.add(NoteShape("2", "#4", 5, rootFret + 1))
    notes.add(NoteShape("3", "5", 5, rootFret + 2 ))

    notes.add(NoteShape("1", "6", 4, rootFret - 1))
    notes.add(NoteShape("3", "7", 4, rootFret + 1))
    notes.add(NoteShape("4", "R", 4, rootFret + 2))

    notes.add(NoteShape("1", "2", 3, rootFret - 1))
    notes.add(NoteShape("3", "3", 3, rootFret + 1))
    notes.add(NoteShape("4", "#4", 2, rootFret - 1))

    notes.add(NoteShape("1", "5", 2, rootFret))
    notes.add(NoteShape("4", "6", 2, rootFret + 2))

    notes.add(NoteShape("1", "7", 1, rootFret - 1))
    notes.add(NoteShape("2", "R", 1, rootFret))
    notes.add(NoteShape("4", "2", 1, rootFret + 2))

    return notes
  }

  fun getMyExerciseNotes(): List<NoteShape>{

      // This list is filled only on the filtering path; the other two branches return before
      // touching it.
      val myExerciseNotes = mutableListOf<NoteShape>()

      if (chordTones != null){ // arp exercises
          return getArpNotes(getFullScale(), chordTones)
      }else {

          if (type == "Diatonic"){
              return getFullScale() // all notes from range
          }else{

              // Keeps R, 2, 3, 5 and 6 in order, leaving 12 of the 16 entries, while both #4 and
              // both 7 labels are dropped.
              for (note in getFullScale()) {

                  if (note.interval == "R" ||
                          note.interval == "2" ||
                          note.interval == "3" ||
                          note.interval == "5" ||
                          note.interval == "6") myExerciseNotes.add(note)
              }
              return myExerciseNotes
          }

      }
  }
}
