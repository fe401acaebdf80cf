/*
 * Plays bassMidiNotes[0] at bassVol only when getEighths returns 1, 4, 5 or 8; no other tap sends
 * anything.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM

object PulseBass : Bass {
    override val name : String = "PulseBass"
    override fun playBass(gVM: GuitarlyVM) {
        val eighth = getEighths(gVM.beatPattern.tapsPerBeat, gVM.tapCntr)
        if (eighth == 0)
            return
        if (eighth == 1 || eighth == 8 || eighth == 4 || eighth == 5)
            PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes)
    }
}
