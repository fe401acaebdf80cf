/*
 * Defines a funk pattern of sixteen positions (4 beats of 4 taps) in two forms. One is a list of
 * BeatNote pairs of tap position and note number. The other is a beat override that sends the same
 * notes to fluidsynth channel 9 at the given velocity.
 */
package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

object Funk: Drums() {
    override val name = "Funk"
    override val tapsPerBeat = 4
    override val beatsPerBar = 4
    override val beatNotes = listOf(
        BeatNote(1, 36),
        BeatNote(1, 42),
        BeatNote(3, 42),
        BeatNote(5, 40),
        BeatNote(5, 42),
        BeatNote(7, 42),
        BeatNote(8, 36),
        BeatNote(9, 36),
        BeatNote(9, 42),
        BeatNote(11, 42),
        BeatNote(13, 40),
        BeatNote(13, 42),
        BeatNote(15, 42)
    )

    override fun beat(beat: Int, currBar: Int, velocity: Int) {
        when (beat) {
            1 -> {
                PlayFluidSynth.fluidsynthPlayNote(9, 36, velocity)
            }
            8, 9 -> {
                PlayFluidSynth.fluidsynthPlayNote(9, 36, velocity)
            }
            5, 13 -> {
                PlayFluidSynth.fluidsynthPlayNote(9, 40, velocity)
            }
        }
        // Every odd tap adds note 42, which matches the list's 42 on taps 1, 3, 5 and so on up to
        // 15; currBar is not used.
        if (beat % 2 == 1) {
            PlayFluidSynth.fluidsynthPlayNote(9, 42, velocity)
        }
    }
}
