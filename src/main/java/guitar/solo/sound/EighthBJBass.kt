package guitar.solo.sound

import guitar.solo.GuitarlyVM

object EighthBJBass: Bass {
    override val name = "EighthBJBass"
    override fun playBass(gVM: GuitarlyVM) {
        // Eighths 1 and 4 play chord note 0 unshifted; 2, 6, 8 and 7 use the same note with a
        // downward shift.
        when (getEighths(gVM.beatPattern.tapsPerBeat, gVM.tapCntr)) {
            1, 4 -> PlayingBass.playBass(chordNote = 0, velocity = gVM.bassVol, bassNotes = gVM.playingChordScale.bassMidiNotes, noteOffset=0)
            2, 6, 8 -> PlayingBass.playBass(chordNote = 0, velocity = gVM.bassVol, bassNotes = gVM.playingChordScale.bassMidiNotes, noteOffset=-5)
            7 -> PlayingBass.playBass(chordNote = 0, velocity = gVM.bassVol, bassNotes = gVM.playingChordScale.bassMidiNotes, noteOffset=-7)
            // Chord note 3 is used only with more than three bass notes; otherwise chord note 0 shifted
            // by -2 plays instead.
            3, 5 -> if (gVM.playingChordScale.bassMidiNotes.size > 3)
                PlayingBass.playBass(chordNote = 3, velocity = gVM.bassVol, bassNotes = gVM.playingChordScale.bassMidiNotes, noteOffset=-12)
            else {
                PlayingBass.playBass(
                    chordNote = 0, velocity = gVM.bassVol, bassNotes = gVM.playingChordScale.bassMidiNotes, noteOffset=-2)

            }
        }
    }
}
