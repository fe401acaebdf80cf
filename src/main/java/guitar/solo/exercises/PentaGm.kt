/*
 * Produces a 16-note shape whose positions all lie between three below rootFret and rootFret, then
 * narrows it to the exercise notes. getMyExerciseNotes runs from the exerciseNotes initializer
 * during construction. It calls getFullScale, which normalizes rootFret in place. chordTones is
 * checked before type.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaGm(private var rootFret:Int, private val chordTones:List<String>? = null, val type:String? = null): Exercise{

  override val name: String = "minorPentatonic (G shape)"

  override val exerciseNotes = getMyExerciseNotes()

  override fun getFullScale(): List<NoteShape>{

    val notes = mutableListOf<NoteShape>()

    // keep the root fret within one octave
    if (rootFret > 12) rootFret -= 12
    // There is a single correction per side, so 14 becomes 2 and -5 becomes 7.
    if (rootFret < 0) rootFret += 12

    // With rootFret 5 these fall at positions 3 and 5, and no entry in the shape goes below
    // position 2.
    notes.add(NoteShape("2", "b7", 6, rootFret - 2))
    notes.add(NoteShape("4", "R", 6, rootFret))

    notes.add(NoteShape("1", "2", 5, rootFret - 3))
    notes.add(NoteShape("2", "b3", 5, rootFret - 2))
    notes.add(NoteShape("4", "4", 5, rootFret))

    notes.add(NoteShape("1", "5", 4, rootFret - 3))
    notes.add(NoteShape("2", "6", 4, rootFret - 1))
    notes.add(NoteShape("4", "b7", 4, rootFret))

    notes.add(NoteShape("1", "R", 3, rootFret - 3))
    notes.add(NoteShape("4", "2", 3, rootFret - 1))
    notes.add(NoteShape("4", "b3", 3, rootFret))

    notes.add(NoteShape("2", "4", 2, rootFret - 2))
    notes.add(NoteShape("4", "5", 2, rootFret))

    notes.add(NoteShape("4", "6", 1, rootFret - 3))
    notes.add(NoteShape("2", "b7", 1, rootFret - 2))
    notes.add(NoteShape("4", "R", 1, rootFret))

    return notes
  }

  fun getMyExerciseNotes(): List<NoteShape>{

      val myExerciseNotes = mutableListOf<NoteShape>()

      if (chordTones != null){ // arp exercises
          return getArpNotes(getFullScale(), chordTones)
      }else {

          // Only the exact string "Diatonic" returns the unfiltered shape, and null falls through
          // to the filter.
          if (type == "Diatonic"){
              return getFullScale() // all notes from range
          }else{

              // Keeps R, b3, 4, 5 and b7, so 12 of the 16 entries remain in order, and each 2 and
              // 6 label is dropped.
              for (note in getFullScale()) {

                  if (note.interval == "R" ||
                          note.interval == "b3" ||
                          note.interval == "4" ||
                          note.interval == "5" ||
                          note.interval == "b7") myExerciseNotes.add(note)
              }
              return myExerciseNotes
          }

      }
  }
}
