/*
 * Plays a one-bar line by getEighths count: the root on 1, bass index 2 lowered by 12 and 10
 * softer on 5, and leadingNote on 7.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM

object StandardBass : Bass {
    override val name : String = "StandardBass"
    override fun playBass(gVM: GuitarlyVM) {
        val eighth = getEighths(gVM.beatPattern.tapsPerBeat, gVM.tapCntr)
        if (eighth == 0)
            return
        when (eighth) {
            1 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes)
            5 -> PlayingBass.playBass(2, gVM.bassVol - 10, gVM.playingChordScale.bassMidiNotes, -12)
            // Eighth 6 repeats the root only in odd bars, such as bar 3.
            6 -> if (gVM.currBar%2 == 1)
                    PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes)
            7 -> leadingNote(gVM)
        }
    }
}
