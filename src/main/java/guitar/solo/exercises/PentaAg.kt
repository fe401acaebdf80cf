/*
 * Builds one fretboard position as sixteen NoteShape entries offset from rootFret, each carrying a
 * degree label, and exposes them through the Exercise contract. exerciseNotes is filled once at
 * construction from myExerciseNotes. That getter returns getArpNotes output when chordTones is
 * set, the full list for type "Diatonic", or otherwise only the entries labelled R, 2, 3, 5 or 6.
 * getFullScale normalizes rootFret in place before placing anything.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaAg(
    private var rootFret: Int,
    private val chordTones: List<String>? = null,
    val type: String? = null
) : Exercise {

    override val name = "majorPentatonic (A shape)"
    /**
     * Evaluated once, in declaration order during construction. It is not recomputed later.
     */
    override val exerciseNotes: List<NoteShape> = myExerciseNotes

    override fun getFullScale(): List<NoteShape>
        {
            // Keep the root fret within one octave
            when {
            rootFret > 12 -> rootFret -= 12
        }
            when {
            // With rootFret 14, the first step gives 2; with -4, this step gives 8.
            rootFret < 0 -> rootFret += 12
        }
            val fullScale = mutableListOf<NoteShape>()
            fullScale.add(NoteShape("2", "5", 6, rootFret));
            fullScale.add(NoteShape("4", "6", 6, rootFret + 2));

            // The entries with offset -1 sit one fret below rootFret, so they are the lowest frets
            // in the position.
            fullScale.add(NoteShape("1", "7", 5, rootFret - 1))
        fullScale.add(NoteShape("2", "R", 5, rootFret));
            fullScale.add(NoteShape("4", "2", 5, rootFret + 2));

            fullScale.add(NoteShape("1", "3", 4, rootFret - 1));
            fullScale.add(NoteShape("2", "4", 4, rootFret));
            fullScale.add(NoteShape("4", "5", 4, rootFret + 2));

            fullScale.add(NoteShape("1", "6", 3, rootFret - 1));
            fullScale.add(NoteShape("4", "7", 3, rootFret + 1));
        fullScale.add(NoteShape("4", "R", 3, rootFret + 2));

            fullScale.add(NoteShape("2", "2", 2, rootFret));
            fullScale.add(NoteShape("4", "3", 2, rootFret + 2));
            fullScale.add(NoteShape("4", "4", 2, rootFret + 3));

            fullScale.add(NoteShape("2", "5", 1, rootFret));
            fullScale.add(NoteShape("4", "6", 1, rootFret + 2));

            return fullScale
        }

    val myExerciseNotes: List<NoteShape>
        get() {
            when {
            chordTones != null -> return getArpNotes(getFullScale(), chordTones)
                // The comparison is exact, so a null type or "diatonic" falls through to the
                // filtered branch.
                type == "Diatonic" -> return getFullScale()
                else -> {
                // Keep only the pentatonic tones
                val exercisenotes: MutableList<NoteShape> = mutableListOf<NoteShape>()
                val fullScale = getFullScale()
                for (note in fullScale) {
                    // Drops the 4 and 7 entries, so twelve of the sixteen remain, two in each
                    // group.
                    when (note.interval) {
                        "R", "2", "3","5","6" -> {
                            exercisenotes.add(note)
                        }
                    }
                }
                return exercisenotes
            }
            }
        }
}
