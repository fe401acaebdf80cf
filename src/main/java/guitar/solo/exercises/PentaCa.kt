/*
 * Places seventeen NoteShape entries at offsets from -3 to 0 around rootFret, each tagged with a
 * degree label and a group number. When constructed, the object fills exerciseNotes once from
 * myExerciseNotes. That getter builds the list with getFullScale and then hands it to getArpNotes
 * when chordTones is set, returns it unchanged for type "Diatonic", or keeps the R, 2, 3, 5 and 6
 * entries. getFullScale brings rootFret into range and stores the result back into the field.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaCa(
    private var rootFret: Int,
    private val chordTones: List<String>? = null,
    val type: String? = null
) : Exercise {

    override val name = "majorPentatonic (C shape)"
    /**
     * Fixed at construction. Reading myExerciseNotes directly produces a new list each time.
     */
    override val exerciseNotes: List<NoteShape> = myExerciseNotes

    override fun getFullScale(): List<NoteShape>
        {
            // Keep the root fret within one octave
            when {
                rootFret > 12 -> rootFret -= 12
            }
            when {
                // Example: -2 becomes 10, while 0 is left alone.
                rootFret < 0 -> rootFret += 12
            }

            val fullScale = mutableListOf<NoteShape>()
            fullScale.add(NoteShape("1", "3", 6, rootFret - 3));
            fullScale.add(NoteShape("1", "4", 6, rootFret - 2));
            fullScale.add(NoteShape("4", "5", 6, rootFret));

            fullScale.add(NoteShape("1", "6", 5, rootFret - 3));
            fullScale.add(
                NoteShape(
                "1", "7", 5,
                rootFret - 1
            ));
            fullScale.add(NoteShape("3", "R", 5, rootFret));

            fullScale.add(
                NoteShape(
                "1", "2", 4,
                rootFret - 3
            ));
            fullScale.add(NoteShape("3", "3", 4, rootFret - 1));

            fullScale.add(NoteShape("3", "4", 4, rootFret));

            fullScale.add(NoteShape("1", "5", 3, rootFret - 3));
            fullScale.add(NoteShape("3", "6", 3, rootFret - 1));
            // This entry has third argument 2 although it follows the group-3 entries. Group 3
            // therefore has two entries and group 2 has three (7, R, 2), so list order here does
            // not follow group order.
            fullScale.add(NoteShape("1", "7", 2, rootFret - 3));

            fullScale.add(NoteShape("2", "R", 2, rootFret - 2));
            fullScale.add(NoteShape("4", "2", 2, rootFret));

            fullScale.add(NoteShape("1", "3", 1, rootFret - 3));
            fullScale.add(NoteShape("2", "4", 1, rootFret - 2));
            fullScale.add(NoteShape("4", "5", 1, rootFret));

            return fullScale
        }

    val myExerciseNotes: List<NoteShape>
        get() {
            when {
                chordTones != null -> return getArpNotes(getFullScale(), chordTones)
                // The match is exact. A null type, or any other spelling, goes to the pentatonic
                // filter.
                type == "Diatonic" -> return getFullScale()
                else -> {
                    // Keep only the pentatonic tones
                    val exercisenotes = mutableListOf<NoteShape>()
                    val fullScale = getFullScale()
                    for (note in fullScale) {
                        // Removes the 4 and 7 entries and keeps twelve: two per group.
                        when (note.interval) {
                            "R", "2", "3", "5", "6" -> {
                                exercisenotes.add(note)
                            }
                        }
                    }
                    return exercisenotes
                }
            }
        }

}
