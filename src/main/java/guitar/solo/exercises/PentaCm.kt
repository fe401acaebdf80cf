/*
 * Produces a position of sixteen NoteShape entries whose offsets span -3 to +1 around rootFret,
 * each with a degree label and a group number from 6 down to 1. exerciseNotes is set once during
 * construction from myExerciseNotes. That getter calls getFullScale and then returns the
 * getArpNotes result for chordTones, the whole list for type "Diatonic", or the R, b3, 4, 5 and b7
 * entries. getFullScale wraps rootFret by twelve in place before computing any fret.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaCm(
    private var rootFret: Int,
    private val chordTones: List<String>? = null,
    val type: String? = null
) : Exercise {
    override val name = "minor pentatonic (C shape)"
    /**
     * Computed once, while the object is built.
     */
    override val exerciseNotes: List<NoteShape> = myExerciseNotes
    override fun getFullScale(): List<NoteShape>
        {
            // Keep the root fret within one octave
            when {
                // A single subtraction, so 13 becomes 1 and 12 stays 12.
                rootFret > 12 -> rootFret -= 12
            }
            when {
                rootFret < 0 -> rootFret += 12
            }

            val fullScale = mutableListOf<NoteShape>()
            fullScale.add(NoteShape("1", "4", 6, rootFret - 2));
            fullScale.add(
                NoteShape(
                "3", "5",
                6, rootFret
            ));

            fullScale.add(NoteShape("4", "6", 5, rootFret - 3));
            fullScale.add(
                NoteShape(
                "1", "b7",
                5, rootFret - 2
            ));
            fullScale.add(NoteShape("3", "R", 5, rootFret));

            fullScale.add(NoteShape("3", "2", 4, rootFret - 3));
            fullScale.add(
                NoteShape(
                "1", "b3",
                4, rootFret - 2
            ));
            fullScale.add(NoteShape("4", "4", 4, rootFret));

            fullScale.add(NoteShape("1", "5", 3, rootFret - 3));
            fullScale.add(NoteShape("3", "6", 3, rootFret - 1));
            fullScale.add(NoteShape("1", "b7", 3, rootFret));

            // Group 2 reaches from rootFret - 2 to rootFret + 1. With rootFret 8, these entries
            // land on frets 6, 8 and 9.
            fullScale.add(NoteShape("4", "R", 2, rootFret - 2));
            fullScale.add(NoteShape("4", "2", 2, rootFret));
            fullScale.add(NoteShape("4", "b3", 2, rootFret + 1));

            fullScale.add(NoteShape("1", "4", 1, rootFret - 2));
            fullScale.add(NoteShape("3", "5", 1, rootFret));

            return fullScale
        }

    val myExerciseNotes: List<NoteShape>
        get() {
            when {
                // chordTones is tested first, so it overrides type.
                chordTones != null -> return getArpNotes(getFullScale(), chordTones)
                type == "Diatonic" -> return getFullScale()
                else -> {
                    // Keep only the pentatonic tones
                    val exercisenotes = mutableListOf<NoteShape>()
                    val fullScale = getFullScale()
                    for (note in fullScale) {
                        // Drops 2 and 6, keeping twelve of sixteen, two in each group.
                        when (note.interval) {
                            "R", "b3", "4", "5", "b7" -> {
                                exercisenotes.add(note)
                            }
                        }
                    }
                    return exercisenotes
                }
            }
        }

}
