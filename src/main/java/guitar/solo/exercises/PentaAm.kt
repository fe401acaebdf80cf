/*
 * Places seventeen NoteShape entries at fixed offsets from rootFret, one group for each value of
 * the third argument from 6 to 1, and tags each with a degree label. When the object is created,
 * exerciseNotes takes a single result from myExerciseNotes, which calls getFullScale and then
 * either passes the list with chordTones to getArpNotes, returns it whole for type "Diatonic", or
 * keeps the R, b3, 4, 5 and b7 entries. getFullScale rewrites rootFret into range as a side
 * effect, and every later call sees the stored value.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaAm(
    private var rootFret: Int,
    private val chordTones: List<String>? = null,
    val type: String? = null
) : Exercise {
    override val name = "minorPentatonic (A shape)"
    /**
     * This is a snapshot fixed at construction. myExerciseNotes stays public and rebuilds its list
     * on every access.
     */
    override val exerciseNotes: List<NoteShape> = myExerciseNotes


    override fun getFullScale(): List<NoteShape>
        {
            // Keep the root fret within one octave
            when {
                    // A single adjustment in each direction: 20 becomes 8, and 12 is kept as 12.
                    rootFret > 12 -> rootFret -= 12
            }
                when {
                    rootFret < 0 -> rootFret += 12
                }

            val fullScale = mutableListOf<NoteShape>()
            // With rootFret 7, this group lands on frets 7, 9 and 10. The only negative offset in
            // the list is the -1 on group 3.
            fullScale.add(NoteShape("1", "5", 6, rootFret));
            fullScale.add(
                NoteShape(
                "1", "6", 6,
                rootFret + 2
            ));
            fullScale.add(NoteShape("4", "b7",
                6, rootFret + 3
            ));

            fullScale.add(NoteShape("1", "R", 5, rootFret));
            fullScale.add(NoteShape("1", "2", 5,
                rootFret + 2
            ));
            fullScale.add(NoteShape("3", "b3",
                5, rootFret + 3
            ));

            fullScale.add(NoteShape("1", "4", 4, rootFret));
            fullScale.add(NoteShape("3", "5", 4,
                rootFret + 2
            ));

            fullScale.add(NoteShape("3", "6", 3, rootFret - 1));
            fullScale.add(NoteShape("1", "b7", 3, rootFret));
            fullScale.add(NoteShape("3", "R", 3, rootFret + 2));

            fullScale.add(NoteShape("1", "2", 2, rootFret));
            fullScale.add(NoteShape("2", "b3", 2, rootFret + 1));
            fullScale.add(NoteShape("4", "4", 2, rootFret + 3));

            fullScale.add(NoteShape("1", "5", 1, rootFret));
            fullScale.add(NoteShape("2", "6", 1, rootFret + 2));
            fullScale.add(NoteShape("4", "b7", 1, rootFret + 3));

            return fullScale
        }

    val myExerciseNotes: List<NoteShape>
        get() {
            when {
                    // chordTones takes priority over type because it is tested first.
                    chordTones != null -> return getArpNotes(getFullScale(), chordTones)
                    type == "Diatonic" -> return getFullScale()
                    else -> {
                    // Keep only the pentatonic tones
                    val exercisenotes = mutableListOf<NoteShape>()
                    val fullScale = getFullScale()
                    for (note in fullScale) {
                        // Removes the 2 and 6 entries. Each group keeps two entries, giving twelve
                        // of seventeen.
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
