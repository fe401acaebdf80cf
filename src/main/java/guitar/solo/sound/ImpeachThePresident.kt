/*
 * Pattern over sixteen taps: note 42 on tap 8 and on every odd tap except 11, which takes 46
 * instead. Note 35 falls on taps 1, 8, 9 and 15, and 38 on taps 5 and 13.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object ImpeachThePresident: Drums() {
    override val name = "ImpeachThePresident"
    override val tapsPerBeat = 4
    override val beatsPerBar = 4
    override val beatNotes = listOf(
        BeatNote(1, 35),
        BeatNote(1, 42),
        BeatNote(3, 42),
        BeatNote(5, 38),
        BeatNote(5, 42),
        BeatNote(7, 42),
        BeatNote(8, 35),
        BeatNote(8, 42),
        BeatNote(9, 35),
        BeatNote(9, 42),
        BeatNote(11, 46),
        BeatNote(13, 38),
        BeatNote(13, 42),
        BeatNote(15, 35),
        BeatNote(15, 42)
    )
}
