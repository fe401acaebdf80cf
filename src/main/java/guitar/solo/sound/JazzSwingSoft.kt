/*
 * Softer swing over the same twelve taps: notes 44 and 59 on taps 1 and 7, notes 37 and 51 on taps
 * 4 and 10, and 51 alone on taps 6 and 12.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object JazzSwingSoft : Drums() {
    override val name = "JazzSwingSoft"
    override val tapsPerBeat = 3
    override val beatsPerBar = 4
    override val beatNotes = listOf(
        BeatNote(1, 44),
        BeatNote(1, 59),
        BeatNote(4, 37),
        BeatNote(4, 51),
        BeatNote(6, 51),
        BeatNote(7, 44),
        BeatNote(7, 59),
        BeatNote(10, 37),
        BeatNote(10, 51),
        BeatNote(12, 51)
    )
}
