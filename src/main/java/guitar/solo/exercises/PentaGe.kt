/*
 * Lays out a 17-note shape around rootFret and chooses which of those notes the exercise returns.
 * The exerciseNotes initializer calls getMyExerciseNotes at construction, and getFullScale,
 * reached from there, writes the adjusted rootFret back. A non-null chordTones wins over type;
 * otherwise "Diatonic" returns everything and any other value filters by label.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaGe(private var rootFret:Int, private val chordTones:List<String>? = null, val type:String? = null): Exercise{

  override val name: String = "major Pentatonic (G shape)"

  override val exerciseNotes = getMyExerciseNotes()

  override fun getFullScale(): List<NoteShape>{

    val notes = mutableListOf<NoteShape>()

    // keep the root fret within one octave
    if (rootFret > 12) rootFret -= 12
    // There is one step each way only, so 20 becomes 8 and -2 becomes 10.
    if (rootFret < 0) rootFret += 12

    notes.add(NoteShape("1", "6", 6, rootFret - 3))
    notes.add(NoteShape("3", "7", 6, rootFret - 1))
    notes.add(NoteShape("4", "R", 6, rootFret))

    notes.add(NoteShape("1", "2", 5, rootFret - 3))
    notes.add(NoteShape("3", "3", 5, rootFret - 1))
    notes.add(NoteShape("4", "4", 5, rootFret))

    notes.add(NoteShape("1", "5", 4, rootFret - 3))
    notes.add(NoteShape("3", "6", 4, rootFret - 1))
    // This is the only entry placed above rootFret, so with rootFret 10 the shape spans positions
    // 7 to 11.
    notes.add(NoteShape("1", "7", 4, rootFret + 1))

    notes.add(NoteShape("2", "R", 3, rootFret - 3))
    notes.add(NoteShape("4", "2", 3, rootFret - 1))

    notes.add(NoteShape("1", "3", 2, rootFret - 3))
    notes.add(NoteShape("2", "4", 2, rootFret - 2))
    notes.add(NoteShape("4", "5", 2, rootFret))

    notes.add(NoteShape("1", "6", 1, rootFret - 3))
    notes.add(NoteShape("4", "7", 1, rootFret - 1))
    notes.add(NoteShape("4", "R", 1, rootFret))
    
    return notes
  }

  fun getMyExerciseNotes(): List<NoteShape>{

      val myExerciseNotes = mutableListOf<NoteShape>()

      if (chordTones != null){ // arp exercises
          return getArpNotes(getFullScale(), chordTones)
      }else {

          // Only the exact string "Diatonic" matches, so null or any other value falls through to
          // the filter.
          if (type == "Diatonic"){
              return getFullScale() // all notes from range
          }else{

              // Keeps R, 2, 3, 5 and 6 in list order, so 12 of the 17 entries survive and every 7
              // and 4 label is dropped.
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
