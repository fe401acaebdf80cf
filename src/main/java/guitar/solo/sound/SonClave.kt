/*
 * Defines an eight-tap bar, two taps per beat: 51 on every tap, 37 on taps 1, 4 and 7, spaced
 * three, three and two taps apart, and 35 on taps 1 and 5.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object SonClave : Drums() {
    override val name : String = "SonClave"
    override val tapsPerBeat = 2
    override val beatsPerBar = 4
    override val beatNotes : List<BeatNote> = listOf(
            BeatNote(1, 35),
            BeatNote(1, 37),
            BeatNote(1, 51),
            BeatNote(2, 51),
            BeatNote(3, 51),
            BeatNote(4, 37),
            BeatNote(4, 51),
            BeatNote(5, 35),
            BeatNote(5, 51),
            BeatNote(6, 51),
            BeatNote(7, 37),
            BeatNote(7, 51),
            BeatNote(8, 51)
        )
}
