package guitar.solo.sound

import guitar.solo.GuitarlyVM

object ChordBass: Bass {
    override val name = "ChordBass"
    override fun playBass(gVM: GuitarlyVM) {
        when {
            // Tap 1 is checked before the even-bar test, so even bars still start on chord note 0 and
            // only their later taps go to fill2.
            gVM.tapCntr == 1 ->
                PlayingBass.playBass(chordNote = 0, velocity = gVM.bassVol, bassNotes = gVM.playingChordScale.bassMidiNotes, noteOffset=0)
            gVM.currBar % 2  == 0 -> fill2(gVM)
            else -> when (getEighths(gVM.beatPattern.tapsPerBeat, gVM.tapCntr)) {
                0 -> {}
                6 -> PlayingBass.playBass(
                    chordNote = 1, velocity = gVM.bassVol, bassNotes = gVM.playingChordScale.bassMidiNotes, noteOffset=0)
                5 -> PlayingBass.playBass(
                    chordNote = 2, velocity = gVM.bassVol, bassNotes = gVM.playingChordScale.bassMidiNotes, noteOffset=-12)
                7 ->   PlayingBass.playBass(
                    chordNote = 0, velocity = gVM.bassVol, bassNotes = gVM.playingChordScale.bassMidiNotes, noteOffset=0)

            }
        }
    }
}
