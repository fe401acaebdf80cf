/*
 * Builds a position whose offsets run from -3 up to 0, so rootFret marks its highest fret. Each of
 * the seventeen NoteShape entries carries a degree label and a group number from 6 down to 1.
 * Construction stores one result of myExerciseNotes in exerciseNotes. That result comes from
 * getFullScale followed by either getArpNotes with chordTones, the whole list for type "Diatonic",
 * or a filter keeping R, 2, 3, 5 and b7. getFullScale first folds rootFret by twelve and keeps the
 * folded value in the field.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaC7(
    private var rootFret: Int,
    private val chordTones: List<String>? = null,
    val type: String? = null
) : Exercise {

    override val name = "dominant Pentatonic (C shape)"
    /**
     * Taken once, while the object is constructed, and never refreshed.
     */
    override val exerciseNotes: List<NoteShape> = myExerciseNotes
    override fun getFullScale(): List<NoteShape>
        {
            // Keep the root fret within one octave
            when {
                // With rootFret 15, the field becomes 3 and stays 3 for later calls.
                rootFret > 12 -> rootFret -= 12
            }
            when {
                rootFret < 0 -> rootFret += 12
            }


            val fullScale = mutableListOf<NoteShape>()
            // With rootFret 8, this group falls on frets 5, 6 and 8.
            fullScale.add(NoteShape("1", "3", 6, rootFret - 3));
            fullScale.add(NoteShape("1", "4", 6, rootFret - 2));
            fullScale.add(NoteShape("4", "5", 6, rootFret));

            fullScale.add(NoteShape("1", "6", 5, rootFret - 3));
            fullScale.add(
                NoteShape(
                "1", "b7", 5,
                rootFret - 2
            ));
            fullScale.add(NoteShape("3", "R", 5, rootFret));

            fullScale.add(
                NoteShape(
                "1", "2", 4,
                rootFret - 3
            ));
            fullScale.add(NoteShape("3", "3", 4, rootFret - 1));

            // This entry belongs to group 4 with the 2 and 3 entries before it, so that group
            // holds three entries, of which the filter keeps 2 and 3.
            fullScale.add(NoteShape("3", "4", 4, rootFret));

            fullScale.add(NoteShape("1", "5", 3, rootFret - 3));
            fullScale.add(NoteShape("3", "6", 3, rootFret - 1));
            fullScale.add(NoteShape("1", "b7", 3, rootFret));

            fullScale.add(NoteShape("2", "R", 2, rootFret - 2));
            fullScale.add(NoteShape("4", "2", 2, rootFret));

            fullScale.add(
                NoteShape(
                "1", "3", 1,
                rootFret - 3
            ));
            fullScale.add(
                NoteShape(
                "2", "4", 1,
                rootFret - 2
            ));
            fullScale.add(NoteShape("4", "5", 1, rootFret));

            return fullScale
        }

    val myExerciseNotes: List<NoteShape>
        get() {
            when {
                // When chordTones is given, type is never looked at.
                chordTones != null -> {
                    return getArpNotes(getFullScale(), chordTones)
                }
                type == "Diatonic" -> return getFullScale()
                else -> {
                    // Keep only the pentatonic tones
                    val exercisenotes = mutableListOf<NoteShape>()
                    val fullScale = getFullScale()
                    for (note in fullScale) {
                        // Drops 4 and 6, leaving two entries in each group and twelve in all.
                        when (note.interval) {
                            "R", "2", "3", "5", "b7" -> {
                                exercisenotes.add(note)
                            }
                        }
                    }
                    return exercisenotes
                }
            }
        }

}
