/*
 * Defines a drum pattern of four taps per beat and four beats per bar, so sixteen taps a bar, with
 * its beat notes.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object WalkThisWay : Drums() {
    override val name = "WalkThisWay"

    override val tapsPerBeat = 4
    override val beatsPerBar = 4

    /**
     * Several entries share a first value, such as 1, 5, 9, 11 and 13.
     */
    override val beatNotes = listOf(
        BeatNote(1, 35),
        BeatNote(1, 46),
        BeatNote(3, 42),
        BeatNote(5, 38),
        BeatNote(5, 42),
        BeatNote(7, 42),
        BeatNote(8, 35),
        BeatNote(9, 35),
        BeatNote(9, 42),
        BeatNote(11, 35),
        BeatNote(11, 42),
        BeatNote(13, 38),
        BeatNote(13, 42),
        BeatNote(15, 42),
    )
}
