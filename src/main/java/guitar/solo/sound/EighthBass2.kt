/*
 * Works like EighthBass except on counts 4 and 8, which play 15 below the bass volume with a last
 * argument of -5 instead of 0.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM

object EighthBass2 : Bass {
    override val name = "EighthBass2"

    override fun playBass(gVM: GuitarlyVM)  {
        val tapsPerBeat = gVM.beatPattern.tapsPerBeat
        val tapNum = gVM.tapCntr
        when (getEighths(tapsPerBeat, tapNum)) {
            0 -> if (tapsPerBeat == 3) {
                if (tapNum == 2 || tapNum == 5 || tapNum == 8 || tapNum == 11) {
                    PlayingBass.playBass(-1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
                }
            }

            1 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
            // This branch is checked before else, so counts 4 and 8 never fall to the 10-lower
            // default.
            4, 8 -> PlayingBass.playBass(0, gVM.bassVol - 15, gVM.playingChordScale.bassMidiNotes, -5)
            else -> PlayingBass.playBass(0, gVM.bassVol - 10, gVM.playingChordScale.bassMidiNotes, 0)
        }
    }
}
