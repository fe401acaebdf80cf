/*
 * Holds one chord slot of a chart (its chord, beat count, voicing name and optional scale) and
 * derives three lists from a ChordVoice: the chord's notes, the MIDI pitches of its fretted shape,
 * and a set of low bass pitches. These lists are filled once in init from the chord and
 * chordVoiceName given at construction, so changing those vars later does not refresh them.
 * setExercise is a separate step that attaches an exercise for the current scale.
 */
package guitar.solo.chord

import guitar.solo.exercises.Exercise
import guitar.solo.guitar.getNoteIntervals
import guitar.solo.guitar.intervalIntArray
import guitar.solo.note.Note
import guitar.solo.note.NoteShape

class ChordScale(
    var chord: String = "G",
    var noBeats: Int = 4,
    val sectionEnd: Boolean = false,
    var chordVoiceName: String = "MajR6E",
    var scale: String = "",
    var embeddedTrack: Int = 0,
    @Transient var loop: Boolean = false
) {
    @Transient
    var exercise: Exercise? = null

    /**
     * Built from the constructor values before init runs, so it must stay declared above the init
     * block.
     */
    @Transient
    val chordVoice = ChordVoice(chord, chordVoiceName)
    @Transient
    var chordNotes = emptyList<Note>()
    @Transient
    var chordMidiNotes = emptyList<Int>()
    @Transient
    var bassMidiNotes = emptyList<Int>()

    init {
        chordNotes = getNoteIntervals(chordVoice.chordRoot, chordVoice.chordVoicing.intervals)
        chordMidiNotes = getChordMidiNotes(chordVoice.chordVoicing.chord())
        bassMidiNotes = getBassMidiNotes(chordVoice.chordVoicing.intervals)
    }

    fun setExercise(exerciseName: String?) {
        // A null name leaves any exercise already set in place.
        if (exerciseName == null) return
        exercise = chordVoice.chordVoicing.getExercise(exerciseName, scale)
    }

    // Bass notes an octave below the low E root, keeping only intervals up to a fifth
    private fun getBassMidiNotes(intervals: IntArray): List<Int> {
        val r6 = 40 + chordVoice.root6Index
        val lowNotes = mutableListOf<Int>()
        val lowNote = r6 - 12
        var interval = 0
        for (i in intervals) {
            // Intervals accumulate, so each value is a distance from the root; with root6Index 3,
            // r6 is 43 and lowNote 31, so a running interval of 7 adds 38 when the filter passes.
            interval += i
            if (intervalIntArray[interval % 12] <= 7) lowNotes.add(lowNote + interval)
        }

        return lowNotes
    }

    private fun getChordMidiNotes(playChordNotes: List<NoteShape>): List<Int> {
        val eString = 64
        val allStringTunings = mutableListOf<Int>()

        // Standard tuning, high E string first
        allStringTunings.add(eString)
        allStringTunings.add(eString - 5)
        allStringTunings.add(eString - 9)
        allStringTunings.add(eString - 14)
        allStringTunings.add(eString - 19)
        allStringTunings.add(eString - 24)

        val midiNotes = mutableListOf<Int>()

        // Strings are numbered 1 to 6 from high E, so a shape note on string 6 at fret 3 gives 40
        // + 3 = 43.
        playChordNotes.forEach { midiNotes.add(allStringTunings[it.string - 1] + it.fret) }
        return midiNotes
    }

}
