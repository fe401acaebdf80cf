/*
 * Plays bassMidiNotes[0] on the first tap of each beat.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM

object QuarterBass : Bass {
    override val name : String = "QuarterBass"
    override fun playBass(gVM: GuitarlyVM) {
        // With tapsPerBeat 3, taps 1, 4, 7 and 10 leave remainder 0 and play.
        if ((gVM.tapCntr -1) % gVM.beatPattern.tapsPerBeat == 0)
            PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes)
    }
}
