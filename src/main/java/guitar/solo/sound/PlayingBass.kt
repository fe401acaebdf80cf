/*
 * Keeps one bass note sounding on channel 2 and releases it before each new note.
 */
package guitar.solo.sound

object PlayingBass {
    private var bassNote = 0

    fun playBass(chordNote: Int, velocity: Int, bassNotes: List<Int>, noteOffset: Int = 0){
        if (bassNote > 0)
            bassOffNow()
        if (chordNote == -1){
            bassOffNow()
            return
        }
        // An index beyond bassNotes plays bassNotes[0] with no offset, e.g. chordNote 2 on a
        // two-note list.
        bassNote = if (chordNote <= bassNotes.lastIndex)
            bassNotes[chordNote] + (noteOffset)
        else
            bassNotes[0]
        PlayFluidSynth.fluidsynthPlayNote(2, bassNote, velocity)
    }

    fun bassOffNow(){
        if (bassNote > 0)
            PlayFluidSynth.fluidsynthNoteOff(2, bassNote, 0)
    }
}
