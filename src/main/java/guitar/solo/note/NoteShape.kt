/*
 * Describes one fretted finger position and computes its MIDI note number.
 */
package guitar.solo.note

class NoteShape(
    val finger: String,
    var interval: String,
    val string: Int,
    val fret: Int
) {
    /**
     * Adds the open-string MIDI value to the fret: string 1, fret 3 gives 64 + 3 = 67, and any
     * string number outside 1–5 uses 40.
     */
    val midiNote : Int = when (string) {
        1 -> {
            fret + 64
        }

        2 -> {
            fret + 59
        }

        3 -> {
            fret + 55
        }

        4 -> {
            fret + 50
        }

        5 -> {
            fret + 45
        }

        else -> {
            fret + 40
        }
    }
}
