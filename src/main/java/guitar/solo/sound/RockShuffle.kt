/*
 * Defines a twelve-tap bar, three taps per beat over four beats: 35 on taps 1, 3, 6, 9 and 12, 38
 * with 44 on taps 4 and 10, and 42 on taps 1 and 7.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object RockShuffle : Drums() {
    override val name : String = "RockShuffle"
    override val tapsPerBeat = 3
    override val beatsPerBar = 4
    override val beatNotes : List<BeatNote> = listOf(
                BeatNote(1, 35),
                BeatNote(1, 42),
                BeatNote(3, 35),
                BeatNote(4, 38),
                BeatNote(4, 44),
                BeatNote(6, 35),
                BeatNote(9, 35),
                BeatNote(7, 42),
                BeatNote(10, 38),
                BeatNote(10, 44),
                BeatNote(12, 35),
            )
}
