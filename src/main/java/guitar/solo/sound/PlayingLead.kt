/*
 * Plays lead notes one at a time on channel 1, releasing the previous note before the next one
 * starts.
 */
package guitar.solo.sound

object PlayingLead {
    var lastNote = 0

    fun playLead(leadNote: Int, velocity: Int){
        leadOffNow()
        lastNote = leadNote
        PlayFluidSynth.fluidsynthPlayNote(1,  leadNote, velocity)
    }

    fun leadOffNow(){
        if (lastNote > 0)
            PlayFluidSynth.fluidsynthNoteOff(1, lastNote, 0)
    }
}
