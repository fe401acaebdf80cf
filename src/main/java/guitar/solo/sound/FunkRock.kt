/*
 * Rock pattern over sixteen taps: note 46 on every odd tap, 36 on taps 1, 3 and 11, and 38 on taps
 * 5, 8 and 13. Unlike Funk, it keeps the beat method inherited from Drums.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object FunkRock: Drums() {
    override val name = "FunkRock"
    override val tapsPerBeat = 4
    override val beatsPerBar = 4
    override val beatNotes = listOf(
        BeatNote(1, 36),
        BeatNote(1, 46),
        BeatNote(3, 36),
        BeatNote(3, 46),
        BeatNote(5, 38),
        BeatNote(5, 46),
        BeatNote(7, 46),
        BeatNote(8, 38),
        BeatNote(9, 46),
        BeatNote(11, 36),
        BeatNote(11, 46),
        BeatNote(13, 38),
        BeatNote(13, 46),
        BeatNote(15, 46)
    )
}
