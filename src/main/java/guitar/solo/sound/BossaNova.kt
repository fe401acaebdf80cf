/*
 * Defines a drum pattern with two taps per beat and four beats per bar. Its BeatNotes must stay
 * sorted by tap, because Drums.beat stops scanning at the first note past the current tap.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object BossaNova: Drums() {
    override val name: String get() = "BossaNova"
    override val tapsPerBeat = 2
    override val beatsPerBar = 4
    override val beatNotes = listOf(
        BeatNote(1,  35),
        BeatNote(1,  37),
        BeatNote(1,  51),
        BeatNote(2,  51),
        BeatNote(3,  51),
        BeatNote(4,  35),
        BeatNote(4,  37),
        BeatNote(4,  51),
        BeatNote(5,  35),
        BeatNote(5,  51),
        BeatNote(6,  51),
        BeatNote(7,  37),
        BeatNote(7,  51),
        BeatNote(8,  35),
        BeatNote(8,  51)
    )
}
