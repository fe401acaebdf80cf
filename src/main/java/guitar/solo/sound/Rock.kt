/*
 * Defines an eight-tap bar, two taps per beat over four beats: 42 on every tap, 35 on taps 1, 4
 * and 6, and 38 on taps 3 and 7.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object Rock : Drums() {
    override val name : String = "Rock"
    override val tapsPerBeat = 2
    override val beatsPerBar = 4
    override val beatNotes : List<BeatNote> = listOf(
            BeatNote(1, 35),
            BeatNote(1, 42),
            BeatNote(2, 42),
            BeatNote(3, 38),
            BeatNote(3, 42),
            BeatNote(4, 35),
            BeatNote(4, 42),
            BeatNote(5, 42),
            BeatNote(6, 35),
            BeatNote(6, 42),
            BeatNote(7, 38),
            BeatNote(7, 42),
            BeatNote(8, 42)
        )
}
