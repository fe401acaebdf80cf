/*
 * Plays bass only on the first tap of beats 1 and 3, using argument 0 on beat 1 and argument 2 on
 * beat 3.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM

object GypsyJazzBass : Bass {
    override val name = "GypsyJazzBass"

    override fun playBass(gVM: GuitarlyVM) {
        if ((gVM.tapCntr - 1) % gVM.beatPattern.tapsPerBeat == 0) {
            // Works out the beat number from the tap; with 4 taps per beat, tap 9 gives 9/4 + 1 =
            // 3.
            when (((gVM.tapCntr) / gVM.beatPattern.tapsPerBeat) + 1) {
                1 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
                3 -> PlayingBass.playBass(2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
            }
        }
    }
}
