/*
 * Plays one bass note per eighth-count that getEighths derives from taps per beat and the current
 * tap. Count 1 plays at full bass volume, and every other nonzero count plays 10 lower.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM

object EighthBass : Bass {
    override val name = "EighthBass"

    override fun playBass(gVM: GuitarlyVM)  {
        val tapsPerBeat = gVM.beatPattern.tapsPerBeat
        val tapNum = gVM.tapCntr
        when (getEighths(tapsPerBeat, tapNum)) {
            // Count 0 sounds only with 3 taps per beat, and then only on taps 2, 5, 8 and 11, the
            // second tap of each beat.
            0 -> if (tapsPerBeat == 3) {
                if (tapNum == 2 || tapNum == 5 || tapNum == 8 || tapNum == 11) {
                    PlayingBass.playBass(-1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
                }
            }

            1 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
            else -> PlayingBass.playBass(0, gVM.bassVol - 10, gVM.playingChordScale.bassMidiNotes, 0)
        }
    }
}
