/*
 * Bass pattern that climbs through the chord-scale notes in pairs of eighths. It plays index 0 on
 * eighths 1–2, index 1 on 3–4 and index 2 on 5–8, with a 2-semitone raise on eighth 7.
 */
package guitar.solo.sound

import guitar.solo.GuitarlyVM

object BoogieBass : Bass {
    override val name = "BoogieBass"

     override fun playBass(gVM: GuitarlyVM) {
        when (getEighths(gVM.beatPattern.tapsPerBeat, gVM.tapCntr)) {
            1, 2 -> PlayingBass.playBass(0, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
            3 -> {
                // On eighth 3, when index 1 sits 4 semitones above index 0, that note is lowered a
                // semitone; for example, 40 and 44 play 43.
                if (gVM.playingChordScale.bassMidiNotes[0] == gVM.playingChordScale.bassMidiNotes[1] - 4)
                    PlayingBass.playBass(1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, -1)
                else PlayingBass.playBass(1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
            }
            4 -> PlayingBass.playBass(1, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
            5, 6 -> PlayingBass.playBass(2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
            7 -> PlayingBass.playBass(2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 2)
            8 -> PlayingBass.playBass(2, gVM.bassVol, gVM.playingChordScale.bassMidiNotes, 0)
            0 -> {}
        }
    }
}
