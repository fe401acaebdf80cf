/*
 * Swing pattern over 4 beats of 3 taps: note 51 on taps 1, 4, 6, 7, 10 and 12, note 35 on taps 1
 * and 7, and note 38 on taps 6 and 10.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object JazzSwing : Drums() {
    override val name = "JazzSwing"
    override val tapsPerBeat = 3
    override val beatsPerBar = 4
    override val beatNotes = listOf(
        BeatNote(1, 35),
        BeatNote(1, 51),
        BeatNote(4, 51),
        BeatNote(6, 38),
        BeatNote(6, 51),
        BeatNote(7, 35),
        BeatNote(7, 51),
        BeatNote(10, 38),
        BeatNote(10, 51),
        BeatNote(12, 51)
    )
}
