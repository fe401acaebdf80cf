/*
 * Drum pattern of 2 taps per beat and 4 beats per bar, so the first BeatNote values run from 1 to
 * 8. Each value carries 42, and 35 and 38 alternate on the odd values.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object BillieJean : Drums() {
    override val name: String = "BillieJean"
    override val tapsPerBeat: Int = 2
    override val beatsPerBar: Int = 4

    override val beatNotes: List<BeatNote> =

        listOf(
            BeatNote(1, 35),
            BeatNote(1, 42),
            BeatNote(2, 42),
            BeatNote(3, 38),
            BeatNote(3, 42),
            BeatNote(4, 42),
            BeatNote(5, 35),
            BeatNote(5, 42),
            BeatNote(6, 42),
            BeatNote(7, 38),
            BeatNote(7, 42),
            BeatNote(8, 42)
        )
}
