/*
 * Drum pattern of 4 taps per beat and 4 beats per bar, listed as BeatNote entries. Two entries
 * share the first values 5 and 13, and the entries are not sorted by that value, since 8 follows
 * 9.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object BigBeat : Drums() {
    override val name: String = "BigBeat"
    override val tapsPerBeat: Int = 4
    override val beatsPerBar: Int = 4

    override val beatNotes: List<BeatNote> =
        listOf(
            BeatNote(1,  35),
            BeatNote(4,  35),
            BeatNote(5,  38),
            BeatNote(5,  39),
            BeatNote(7,  35),
            BeatNote(9,  35),
            BeatNote(8,  42),
            BeatNote(13, 38),
            BeatNote(13, 39)
        )
}
