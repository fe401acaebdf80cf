/*
 * Plays a three-hit tresillo pulse when there are two or four taps per beat, and hands any other
 * tapsPerBeat to StandardBass. The hits are the root, bass index 2, and then the root raised by
 * 12; each new hit ends the previous note through PlayingBass.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM

object Tresillo : Bass {
    override val name : String = "Tresillo"

    override fun playBass(gVM: GuitarlyVM) {
        val tapCntr = gVM.tapCntr
        // playBass 8th note bass drum with tresillo pulse
        if (gVM.beatPattern.tapsPerBeat == 2) {
            // Hits on taps 1, 4 and 7 leave gaps of 3, 3 and then 2 across eight taps.
            when (tapCntr) {
                1 -> PlayingBass.playBass(
                    0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0
                )

                4 -> PlayingBass.playBass(
                    2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0
                )

                7 -> PlayingBass.playBass(
                    0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 12
                )
            }
        } else if (gVM.beatPattern.tapsPerBeat == 4) {// playBass 16th note bass drum with straight tresillo pulse
            // Hits on taps 1, 7 and 13 keep the same 3+3+2 proportion at twice the spacing, 6+6+4
            // over sixteen taps.
            when (tapCntr) {
                1 -> PlayingBass.playBass(
                    0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0
                )

                7 -> PlayingBass.playBass(
                    2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0
                )

                13 -> PlayingBass.playBass(
                    0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 12
                )
            }
        } else { // other patterns fall back to the standard bass line
                StandardBass.playBass(gVM)
        }
    }
}
