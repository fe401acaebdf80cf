/*
 * Builds an eighteen-note scale shape, three notes on each of strings 6 down to 1, at fret offsets
 * fixed relative to rootFret. The mode picks the display name and the interval label for each
 * note: 7, 4, or any other value. exerciseNotes is computed once at construction. It holds either
 * the whole shape or only the notes matching chordTones, filtered through getArpNotes.
 */
package guitar.solo.exercises

import androidx.compose.runtime.snapshots.SnapshotStateList
import guitar.solo.note.NoteShape

class PhrygianTNPS(private var rootFret: Int, private val mode: Int = 1,
    private val chordTones: List<String>? = null)
: Exercise {
    override val name = when(mode) {
        7 -> "Dorian (3NPS)"
        4 -> "Aeolian (3NPS)"
        else -> "Phrygian (3NPS)"
    }

    /**
     * Each array has 18 labels, used in order by getFullScale, three per string from string 6 to
     * string 1.
     */
    private val intervals = when(mode) {
        7 -> {
            arrayOf(
                "b7", "R", "2", "b3",
                "4", "5", "b6", "b7",
                "R", "2", "b3", "4",
                "5", "b6", "b7", "R",
                "2", "b3"
            )
        }
        4 -> {
            arrayOf(
                "5", "b6","b7", "R",
                "2", "b3", "4", "5",
                "b6", "b7", "R", "2",
                "b3", "4", "5", "b6",
                "b7", "R"
            )
        }
        else -> {
            arrayOf(
                "R", "b2", "b3", "4",
                "5", "b6","b7", "R",
                "b2", "b3", "4", "5",
                "b6", "b7", "R", "b2",
                "b3", "4"
            )
        }
    }

    /**
     * This must stay below intervals. Kotlin runs property initializers in order, so moving it up
     * would make getFullScale read intervals before it is set.
     */
    override val exerciseNotes = getMyExerciseNotes()

    override fun getFullScale(): List<NoteShape>
        {
            val fullScale = SnapshotStateList<NoteShape>()
            // Keep the root fret within one octave
            if (rootFret > 12) {
                rootFret -= 12
            }
            if (rootFret < 0) {
                rootFret += 12
            }
            // Strings 6 to 4 use offsets 0,1,3 or 0,2,3, while string 3 reaches +4. Strings 2 and
            // 1 sit one fret higher (1,3,5). With rootFret 5, string 1 gets frets 6, 8 and 10.
            fullScale.add(NoteShape("1", intervals[0], 6, rootFret))
            fullScale.add(NoteShape("3", intervals[1], 6, rootFret + 1))
            fullScale.add(NoteShape("4", intervals[2], 6, rootFret + 3))

            fullScale.add(NoteShape("1", intervals[3], 5, rootFret))
            fullScale.add(NoteShape("2", intervals[4], 5, rootFret + 2))
            fullScale.add(NoteShape("4", intervals[5], 5, rootFret + 3))

            fullScale.add(NoteShape("1", intervals[6], 4, rootFret))
            fullScale.add(NoteShape("2", intervals[7], 4, rootFret + 2))
            fullScale.add(NoteShape("4", intervals[8], 4, rootFret + 3))

            fullScale.add(NoteShape("1", intervals[9], 3, rootFret))
            fullScale.add(NoteShape("2", intervals[10], 3, rootFret + 2))
            fullScale.add(NoteShape("4", intervals[11], 3, rootFret + 4))

            fullScale.add(NoteShape("1", intervals[12], 2, rootFret + 1))
            fullScale.add(NoteShape("2", intervals[13], 2, rootFret + 3))
            fullScale.add(NoteShape("4", intervals[14], 2, rootFret + 5))

            fullScale.add(NoteShape("1", intervals[15], 1, rootFret + 1))
            fullScale.add(NoteShape("2", intervals[16], 1, rootFret + 3))
            fullScale.add(NoteShape("4", intervals[17], 1, rootFret + 5))
            return fullScale
        }

    fun getMyExerciseNotes(): List<NoteShape> {
        // With chordTones set, only matching notes are kept, so the fixed position tables may
        // point past the end of the shorter list.
        return if (chordTones != null) getArpNotes(getFullScale(), chordTones)
        else getFullScale()
    }
}
