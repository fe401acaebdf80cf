/*
 * Picks the bass note for the current tap. getEighths turns the pattern's taps per beat and the
 * tap counter into an eighth number, and each case hands a chord-note index and offset to
 * PlayingBass.playBass at the bass volume. Eighths 0, 4 and 5 play nothing.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM
import kotlin.random.Random

object BossBass: Bass {
    override val name = "BossBass"
    override fun playBass(gVM: GuitarlyVM) {
        when (getEighths(gVM.beatPattern.tapsPerBeat, gVM.tapCntr)) {
            0 -> {}
            2 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, noteOffset=0)
            // Eighths 1 and 6 pick chord note 3 or 2 at random, an octave down, so repeats vary.
            1, 6 -> if (Random.nextBoolean())
                PlayingBass.playBass(3, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, noteOffset=-12)
            else
                PlayingBass.playBass(2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, noteOffset=-12)
            7 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, noteOffset=0)
            3, 8 -> PlayingBass.playBass(-1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, noteOffset=0)
        }
    }
}
