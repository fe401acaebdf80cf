/*
 * Defines an eight-tap bar, two taps per beat over four beats: 51 on every tap, 35 on taps 1, 2, 5
 * and 6, and 38 on taps 3 and 7.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object RockRide : Drums() {
    override val name : String = "RockRide"
    override val tapsPerBeat = 2
    override val beatsPerBar = 4
    override val beatNotes : List<BeatNote> = listOf(
            BeatNote(1, 35),
            BeatNote(1, 51),
            BeatNote(2, 35),
            BeatNote(2, 51),
            BeatNote(3, 38),
            BeatNote(3, 51),
            BeatNote(4, 51),
            BeatNote(5, 35),
            BeatNote(5, 51),
            BeatNote(6, 35),
            BeatNote(6, 51),
            BeatNote(7, 38),
            BeatNote(7, 51),
            BeatNote(8, 51)
        )
}
