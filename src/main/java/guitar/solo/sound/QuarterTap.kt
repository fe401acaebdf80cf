/*
 * Defines a four-tap bar of one tap per beat: keys 36 and 42 together on tap 1, then 42 alone on
 * taps 2 to 4.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object QuarterTap : Drums() {
    override val name : String = "QuarterNoteTap"
    override val tapsPerBeat = 1
    override val beatsPerBar = 4
    override val beatNotes : List<BeatNote> = listOf(
            BeatNote(1, 36),
            BeatNote(1, 42),
            BeatNote(2, 42),
            BeatNote(3, 42),
            BeatNote(4, 42)
        )
}
