/*
 * Lays out one fretboard position as NoteShape entries placed at fixed offsets from rootFret, each
 * tagged with a degree label, and serves them as the Exercise note list. While the object is
 * built, exerciseNotes reads myExerciseNotes once. That getter calls getFullScale and picks one of
 * three results: what getArpNotes returns for chordTones, all seventeen entries when type is
 * "Diatonic", or the twelve entries labelled R, 2, 3, 5 or b7. getFullScale also folds rootFret
 * into range and writes it back, so the stored fret is already settled when the snapshot is taken.
 */
package guitar.solo.exercises

import guitar.solo.note.NoteShape

class PentaA7(
    private var rootFret: Int,
    private val chordTones: List<String>? = null,
    val type: String? = null
) : Exercise {
    override val name = "dominant Pentatonic (A shape)"
    /**
     * Computed once, during construction. Later reads return this same list, while each read of
     * myExerciseNotes builds a new one.
     */
    override val exerciseNotes: List<NoteShape> = myExerciseNotes
    override fun getFullScale(): List<NoteShape>
        {
            // Keep the root fret within one octave
            when {
                // This is a single step each way, not a loop: 17 becomes 5, -3 becomes 9, and 12
                // is left as 12.
                rootFret > 12 -> rootFret -= 12
            }
            when {
                rootFret < 0 -> rootFret += 12
            }

            // Entries are grouped by the third argument, from 6 down to 1, with offsets from -1 to
            // +3. With rootFret 5, the first group falls on frets 5, 7 and 8.
            val fullScale = mutableListOf<NoteShape>()
            fullScale.add(NoteShape("2", "5", 6, rootFret));
            fullScale.add(NoteShape("3", "6", 6, rootFret + 2));
            fullScale.add(NoteShape("1", "b7", 6, rootFret + 3));

            fullScale.add(NoteShape("2", "R", 5, rootFret));
            fullScale.add(NoteShape("4", "2", 5, rootFret + 2));

            fullScale.add(NoteShape("1", "3", 4, rootFret - 1));
            fullScale.add(NoteShape("2", "4", 4, rootFret));
            fullScale.add(NoteShape("4", "5", 4, rootFret + 2));

            fullScale.add(NoteShape("1", "6", 3, rootFret - 1));
            fullScale.add(NoteShape("4", "b7", 3, rootFret));
            fullScale.add(NoteShape("4", "R", 3, rootFret + 2));

            fullScale.add(NoteShape("2", "2", 2, rootFret));
            fullScale.add(NoteShape("4", "3", 2, rootFret + 2));
            fullScale.add(NoteShape("4", "4", 2, rootFret + 3));

            fullScale.add(NoteShape("2", "5", 1, rootFret));
            fullScale.add(NoteShape("3", "6", 1, rootFret + 2));
            fullScale.add(NoteShape("4", "b7", 1, rootFret + 3));

            return fullScale
        }

    val myExerciseNotes: List<NoteShape>
        get() {
            when {
                // chordTones is checked before type, so a non-null list wins even when type is
                // "Diatonic".
                chordTones != null -> {
                    return getArpNotes(getFullScale(), chordTones)
                }
                type == "Diatonic" -> return getFullScale()
                else -> {
                    // Keep only the pentatonic tones
                    val exercisenotes = mutableListOf<NoteShape>()
                    val fullScale = getFullScale()
                    for (note in fullScale) {
                        // The 4 and 6 entries are dropped, which leaves two entries in every
                        // group.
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
