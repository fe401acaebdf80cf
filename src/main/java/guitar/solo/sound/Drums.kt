package guitar.solo.sound

import g9.smt.guitarSoloist.radar.BeatNote

/**
 * beat() plays every note listed for the given tap on MIDI channel 9, the percussion channel.
 */
abstract class Drums() {
    abstract val name: String
    abstract val tapsPerBeat: Int
    abstract val beatsPerBar: Int
    abstract val beatNotes: List<BeatNote>

    // Notes are ordered by tap, so stop once past the current beat
    open fun beat(beat: Int, currBar: Int, velocity: Int) {
        beatNotes.forEach {
            when {
                // Several notes on one tap all sound, each at the same velocity.
                it.tap == beat -> PlayFluidSynth.fluidsynthPlayNote(channel = 9, key = it.midiNote, vel = velocity)
                it.tap > beat -> return
            }
        }
    }
}
