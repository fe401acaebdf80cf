package guitar.solo.sound

import guitar.solo.GuitarlyVM

object EighthBJBass: Bass {
    override val name = "EighthBJBass"
    override fun playBass(gVM: GuitarlyVM) {
        // Eighths 1 and 4 play graphic 0 unshifted; 2, 6, 8 and 7 use the same graphic with a
        // downward shift.
        when (getEighths(gVM.beatPattern.tapsPerBeat, gVM.tapCntr)) {
            1, 4 -> PlayingBass.playBass(graphicNumber =  0, vol = gVM.bassVol, bassNotes = gVM.playingChordScale.bassMidiNotes, shiftOctave=0)
            2, 6, 8 -> PlayingBass.playBass(graphicNumber =  0, vol = gVM.bassVol, bassNotes = gVM.playingChordScale.bassMidiNotes, shiftOctave=-5)
            7 -> PlayingBass.playBass(graphicNumber =  0, vol = gVM.bassVol, bassNotes = gVM.playingChordScale.bassMidiNotes, shiftOctave=-7)
            // Graphic 3 is used only with more than three bass notes; otherwise graphic 0 shifted
            // by -2 plays instead.
            3, 5 -> if (gVM.playingChordScale.bassMidiNotes.size > 3)
                PlayingBass.playBass(graphicNumber =  3, vol = gVM.bassVol, bassNotes = gVM.playingChordScale.bassMidiNotes, shiftOctave=-12)
            else {
                PlayingBass.playBass(
                    graphicNumber =  0, vol = gVM.bassVol, bassNotes = gVM.playingChordScale.bassMidiNotes, shiftOctave=-2)

            }
        }
    }
}
