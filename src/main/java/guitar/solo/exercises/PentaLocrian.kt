/*
 * Generates a 17-note shape whose positions run from rootFret up to three above it. It returns the
 * whole shape, a label-filtered subset, or the result of getArpNotes. Construction triggers this
 * through the exerciseNotes initializer, and getFullScale stores the wrapped rootFret back into
 * the field.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaLocrian(private var rootFret:Int, private val chordTones:List<String>? = null, val type:String? = null): Exercise{

  override val name: String = "Locrian"

  override val exerciseNotes = getMyExerciseNotes()

  override fun getFullScale(): List<NoteShape>{

    // keep the root fret within one octave
    if (rootFret > 12) rootFret -= 12
    // A rootFret of 12 is left as is, so the shape then reaches position 15; 13 becomes 1 and
    // spans 1 to 4.
    if (rootFret < 0) rootFret += 12

    val notes = mutableListOf<NoteShape>()

    notes.add(NoteShape("1", "R", 6, rootFret))
    notes.add(NoteShape("2", "b2", 6, rootFret + 1))
    notes.add(NoteShape("4", "b3", 6, rootFret + 3))

    notes.add(NoteShape("1", "4", 5, rootFret))
    notes.add(NoteShape("2", "b5", 5, rootFret + 1))
    notes.add(NoteShape("4", "b6", 5, rootFret + 3))

    notes.add(NoteShape("1", "b7", 4, rootFret))
    notes.add(NoteShape("3", "R", 4, rootFret + 2))
    notes.add(NoteShape("4", "b2", 4, rootFret + 3))

    notes.add(NoteShape("1", "b3", 3, rootFret))
    notes.add(NoteShape("3", "4", 3, rootFret + 2))
    notes.add(NoteShape("4", "b5", 3, rootFret + 3))

    notes.add(NoteShape("2", "b6", 2, rootFret + 1))
    notes.add(NoteShape("4", "b7", 2, rootFret + 3))

    notes.add(NoteShape("1", "R", 1, rootFret))
    notes.add(NoteShape("2", "b2", 1, rootFret + 1))
    notes.add(NoteShape("4", "b3", 1, rootFret + 3))

    return notes
  }

  fun getMyExerciseNotes(): List<NoteShape>{

      val myExerciseNotes = mutableListOf<NoteShape>()

      // Any non-null list, even an empty one, goes to getArpNotes and skips the type check.
      if (chordTones != null){ // arp exercises
          return getArpNotes(getFullScale(), chordTones)
      }else {

          if (type == "Diatonic"){
              return getFullScale() // all notes from range
          }else{

              // Keeps R, b3, b5, b6 and b7, so 12 of the 17 entries stay in order and every b2 and
              // 4 is dropped.
              for (note in getFullScale()) {

                  if (note.interval == "R" ||
                          note.interval == "b3" ||
                          note.interval == "b5" ||
                          note.interval == "b6" ||
                          note.interval == "b7") myExerciseNotes.add(note)
              }
              return myExerciseNotes
          }

      }
  }
}
