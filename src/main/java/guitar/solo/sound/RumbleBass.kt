/*
 * Plays a bass figure keyed by tapCntr, with the layout chosen by tapsPerBeat: 2, 4, or any other
 * value. Each layout repeats the root, plays bass index 2 lowered by 12, then passes -1 to silence
 * the bass; taps that are not listed send nothing.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM

object RumbleBass : Bass {
    override val name : String = "RumbleBass"
    override fun playBass(gVM: GuitarlyVM) {
        val tapCntr = gVM.tapCntr
        // playBass with 8th note bass drum
        if (gVM.beatPattern.tapsPerBeat == 2) {
            // Taps 2 to 4 each re-strike the root, because PlayingBass ends the previous note
            // before starting a new one.
            when (tapCntr) {
                2, 3, 4, 6 ->
                    PlayingBass.playBass(
                        0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0
                    )

                // With fewer than three bass notes, index 2 falls back to bassMidiNotes[0] and the
                // -12 is dropped.
                5 -> PlayingBass.playBass(
                    2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, -12
                )

                7 -> PlayingBass.playBass(
                    -1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0
                )
            }
        } else if (gVM.beatPattern.tapsPerBeat == 4) {// playBass with 16th note pattern
            // Root on taps 4 to 7 and 11, the low note on 9, and silence from 12.
            when (tapCntr) {
                4, 5, 6, 7, 11 ->
                    PlayingBass.playBass(
                        0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0
                    )

                9 -> PlayingBass.playBass(
                    2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, -12
                )

                12 -> PlayingBass.playBass(
                    -1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0
                )
            }
        } else { // playBass with 12th note (8th note triplet) pattern
            // Reached for any other tapsPerBeat, such as 3 or 1.
            when (tapCntr) {
                3, 4, 5, 6, 9 ->
                    PlayingBass.playBass(
                        0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0
                    )

                7 -> PlayingBass.playBass(
                    2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, -12
                )
                10 -> PlayingBass.playBass(
                    -1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0
                )
            }
        }
    }
}
