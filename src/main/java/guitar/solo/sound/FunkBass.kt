/*
 * Chooses a bass note for each tap from the bar number and the count that getEighths returns. The
 * first tap of every bar plays argument 0. Every fourth bar hands its remaining taps to
 * turnAround. Other bars follow either an odd-bar or an even-bar pattern.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM

object FunkBass : Bass {
    override val name = "FunkBass"

    override fun playBass(gVM : GuitarlyVM) {
        val tapsPerBeat = gVM.beatPattern.tapsPerBeat
        val tapNum = gVM.tapCntr
        val barCntr = gVM.currBar
        // Tap 1 is tested first, so turnaround bars still open on the 0 note.
        when {
            tapNum == 1 -> // First beat of the bar.
                PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
            barCntr % 4 == 0 -> // Turnaround.
                turnAround(gVM, true)
            else -> when (getEighths(tapsPerBeat, tapNum)) {
                // Count 0 plays nothing in any bar that is not a turnaround bar.
                0 -> return
                2 -> PlayingBass.playBass(-1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
                else ->
                if (barCntr % 2 == 1) {
                    // This is the odd-bar pattern; any count not listed here stays silent.
                    when (getEighths(tapsPerBeat, tapNum)) {
                        // Normal bar.
                        4 -> PlayingBass.playBass(2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
                        5 -> PlayingBass.playBass(3, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
                        6 -> {
                            // Bars divisible by 3, such as 3 and 9, use argument 0 with a last
                            // argument of 12, while bar 5 uses argument 2; both play 25 below the
                            // bass volume.
                            if (barCntr % 3 == 0) {
                               PlayingBass.playBass(0, gVM.bassVol - 25, gVM.playingChordScale.bassMidiNotes, 12)
                            } else {
                               PlayingBass.playBass(2, gVM.bassVol - 25, gVM.playingChordScale.bassMidiNotes, 0)
                            }
                        }
                        7 -> PlayingBass.playBass(-1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
                    }
                } else {
                    // Reached only by bars that leave remainder 2 when divided by 4, such as 2, 6
                    // and 10.
                    when (getEighths(tapsPerBeat, tapNum)) {
                        5, 8 -> PlayingBass.playBass(-1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
                        4 -> PlayingBass.playBass(3, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
                        6 -> PlayingBass.playBass(3, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
                        7 -> PlayingBass.playBass(2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
                    }
                }
            }
        }
    }
}
