/*
 * Builds a 17-note shape at offsets from rootFret and selects the notes the exercise uses.
 * Construction runs getMyExerciseNotes, which calls getFullScale, and that call stores an adjusted
 * rootFret back into the field. A non-null chordTones takes priority over type, and "Diatonic"
 * keeps the whole shape.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaG7(private var rootFret:Int, private val chordTones:List<String>? = null, val type:String? = null): Exercise{

  override val name: String = "dominant Pentatonic (G shape)"

  /**
   * Evaluated once during construction, after name; later changes are not reflected in this list.
   */
  override val exerciseNotes = getMyExerciseNotes()

  override fun getFullScale(): List<NoteShape>{

    val notes = mutableListOf<NoteShape>()

    // keep the root fret within one octave
    if (rootFret > 12) rootFret -= 12
    if (rootFret < 0) rootFret += 12

    // Offsets run from -3 to 0, so with rootFret 3 these first three entries sit at positions 0, 1
    // and 3.
    notes.add(NoteShape("1", "6", 6, rootFret - 3))
    notes.add(NoteShape("3", "b7", 6, rootFret - 2))
    notes.add(NoteShape("4", "R", 6, rootFret))

    notes.add(NoteShape("1", "2", 5, rootFret - 3))
    notes.add(NoteShape("3", "3", 5, rootFret - 1))
    notes.add(NoteShape("4", "4", 5, rootFret))

    notes.add(NoteShape("1", "5", 4, rootFret - 3))
    notes.add(NoteShape("3", "6", 4, rootFret - 1))
    notes.add(NoteShape("1", "b7", 4, rootFret))

    notes.add(NoteShape("2", "R", 3, rootFret - 3))
    notes.add(NoteShape("4", "2", 3, rootFret - 1))

    notes.add(NoteShape("1", "3", 2, rootFret - 3))
    notes.add(NoteShape("2", "4", 2, rootFret - 2))
    notes.add(NoteShape("4", "5", 2, rootFret))

    notes.add(NoteShape("1", "6", 1, rootFret - 3))
    notes.add(NoteShape("4", "b7", 1, rootFret - 2))
    notes.add(NoteShape("4", "R", 1, rootFret))

    return notes
  }

  fun getMyExerciseNotes(): List<NoteShape>{

      val myExerciseNotes = mutableListOf<NoteShape>()

      if (chordTones != null){ // arp exercises
          return getArpNotes(getFullScale(), chordTones)
      }else {

          if (type == "Diatonic"){
              return getFullScale() // all notes from range
          }else{

              // The filter keeps 12 of the 17 entries in their original order and drops every 6
              // and 4 label.
              for (note in getFullScale()) {

                  if (note.interval == "R" ||
                          note.interval == "2" ||
                          note.interval == "3" ||
                          note.interval == "5" ||
                          note.interval == "b7") myExerciseNotes.add(note)
              }
              return myExerciseNotes
          }

      }
  }
}
