/*
 * Defines a conga pattern with two taps per beat and four beats per bar. The BeatNotes stay sorted
 * by tap, which Drums.beat relies on.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object Conga: Drums() {
    override val name: String get() = "Conga"
    override val tapsPerBeat: Int = 2
    override val beatsPerBar: Int = 4
    override val beatNotes = listOf(
        BeatNote(1,  35),
        BeatNote(1,  63),
        BeatNote(2,  63),
        BeatNote(4,  62),
        BeatNote(5,  35),
        BeatNote(5,  63),
        BeatNote(6,  63),
        BeatNote(8,  63)
    )
}
