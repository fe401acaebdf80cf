/*
 * Defines a disco pattern with two taps per beat over four beats. Each BeatNote gives a tap from 1
 * to 8 and a channel-9 note, kept in tap order for Drums.beat.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object Disco: Drums() {
    override val name: String get() = "Disco"
    override val tapsPerBeat = 2
    override val beatsPerBar = 4
    override val beatNotes = listOf(
        BeatNote(1, 36),
        BeatNote(1, 42),
        BeatNote(2, 46),
        BeatNote(3, 38),
        BeatNote(3, 42),
        BeatNote(4, 46),
        BeatNote(5, 36),
        BeatNote(5, 42),
        BeatNote(6, 46),
        BeatNote(7, 38),
        BeatNote(7, 42),
        BeatNote(8, 46)
    )
}
