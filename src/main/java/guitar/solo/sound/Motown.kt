/*
 * Pattern over sixteen taps: note 42 on every odd tap, note 35 on taps 1, 9, 11 and 16, and note
 * 38 on taps 5, 8, 10 and 13.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object Motown: Drums() {
    override val name = "Motown"
    override val tapsPerBeat = 4
    override val beatsPerBar = 4
    override val beatNotes = listOf(
        BeatNote(1, 35),
        BeatNote(1, 42),
        BeatNote(3, 42),
        BeatNote(5, 38),
        BeatNote(5, 42),
        BeatNote(7, 42),
        BeatNote(8, 38),
        BeatNote(9, 35),
        BeatNote(9, 42),
        BeatNote(10, 38),
        BeatNote(11, 35),
        BeatNote(11, 42),
        BeatNote(13, 38),
        BeatNote(13, 42),
        BeatNote(15, 42),
        BeatNote(16, 35)
    )
}
