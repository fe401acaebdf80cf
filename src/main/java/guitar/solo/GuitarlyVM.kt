/*
 * Drives playback of a chord-based backing track and holds the Compose state that the screens read
 * and edit. Settings come from DataStoreManager and are written back to it. onPlay starts a
 * coroutine that collects beatEmit. Each tap of beatEmit advances the beat and bar counters, plays
 * drums and bass, and at each chord boundary takes the next ChordScale from chordChart. When a
 * section's bars run out, getSongSection builds the next chordChart from MasterTrack.song, or from
 * an embedded track in trackList. Edits change MasterTrack.song and then call reSetPlayingTrack to
 * save and rebuild the loop and the section. Order matters: chordOffNow must run before
 * playingChordScale changes, and getScaleNotes must run after it changes.
 */
package guitar.solo

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import guitar.solo.billing.PurchaseHelper
import guitar.solo.chord.ChordScale
import guitar.solo.exercises.setExercisePntrs
import guitar.solo.guitar.MasterTrack
import guitar.solo.note.Note
import guitar.solo.note.NoteShape
import guitar.solo.preferences.DataStoreManager
import guitar.solo.scale.Scale
import guitar.solo.songs.Song
import guitar.solo.songs.getExercises
import guitar.solo.songs.getMyTracks
import guitar.solo.songs.track01
import guitar.solo.sound.PlayFluidSynth
import guitar.solo.sound.PlayingBass
import guitar.solo.sound.PlayingLead
import guitar.solo.sound.countIn
import guitar.solo.sound.initSound
import guitar.solo.sound.setBassFromName
import guitar.solo.sound.setDrumsFromName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class GuitarlyVM(application: Application) : AndroidViewModel(application) {
    /**
     * Declared first because the state fields below read their first values from it during
     * construction.
     */
    private val dataStoreManager = DataStoreManager(getApplication<Application>().applicationContext)

    init {
        // Loads the native library and starts the sound engine. The PlayFluidSynth calls made
        // during construction, through setMasterTrack and setSongValues, depend on this having
        // run.
        viewModelScope.launch {
            System.loadLibrary("native-lib")
            initSound(getApplication<Application>().applicationContext)
        }
    }

    /**
     * The billing callback marks the user as Pro and stores that setting.
     */
    val purchaseHelper = PurchaseHelper(getApplication<Application>().applicationContext) { setIsPro(true) }

    var showOnBoarding by mutableStateOf(dataStoreManager.onBoard)
    var darkTheme by mutableStateOf(dataStoreManager.darkTheme)
    var dynamicColour by mutableStateOf(dataStoreManager.dynamicColour)
    var isPro by mutableStateOf(dataStoreManager.isPro)
    /**
     * Edits set this, and saveTrack writes only when it is true.
     */
    var needToSave by mutableStateOf(false)
    /**
     * Counts beats within the current bar. currBar counts bars since play started, and 0 means the
     * count-in bar. progressBar is the bar position within the current section.
     */
    var currBeat by mutableIntStateOf(0)
    var currBar by mutableIntStateOf(0)
    var progressBar by mutableIntStateOf(0)
    /**
     * A new Job() is active. The onStop call made in construction by setMasterTrack cancels it, so
     * the first onPlay takes the launch branch instead of the stop branch.
     */
    private var job: Job = Job()
    var play: Boolean by mutableStateOf(false)
    var selectedMenuItemIndex by mutableIntStateOf(0)
    var startLoopChord by mutableIntStateOf(0)
    var endLoopChord by mutableIntStateOf(0)
    /**
     * Embedded tracks refer to this list by position: an embeddedTrack value of n selects
     * trackList[n-1].
     */
    val trackList = getMyTracks(this)
    /**
     * Every assignment, including the switch into an embedded track in getSongSection, stores a
     * play copy and resets tempo, patterns, instruments and volumes from that song.
     */
    var song: Song = getTrack()
        set(song) {
            field = song.copyToPlay()
            setSongValues()
        }
    /**
     * Uses the first chord, so the song needs at least one ChordScale.
     */
    var playingChordScale by mutableStateOf(song.chordScale[0])
    var chordChart: List<ChordScale> by mutableStateOf<List<ChordScale>>(song.chordScale)
    var inLoop by mutableStateOf(false)
    var sectionTotalBars by mutableIntStateOf(0)
    var exercisePntrs: IntArray? = null
    var exerciseScale: List<NoteShape> by mutableStateOf(emptyList())
    var showMixerInWindow: String by mutableStateOf("Mixer")
    var mixerDialog: Boolean by mutableStateOf(false)
    var chordDialog: Boolean by mutableStateOf(false)
    var removeChordDialog: Boolean by mutableStateOf(false)
    var addChordDialog: Boolean by mutableStateOf(false)
    var chordEditDialog: Boolean by mutableStateOf(false)
    var trackEditDialog: Boolean by mutableStateOf(false)
    var songEditor: Boolean by mutableStateOf(false)
    var drumVol: Int by mutableIntStateOf(127)
    var bassVol: Int by mutableIntStateOf(127)
    var chordVol: Int by mutableIntStateOf(76)
    var leadVol: Int by mutableIntStateOf(127)
    var reverb: Int by mutableIntStateOf(2)
    var gain: Int by mutableIntStateOf(2)
    // General MIDI program numbers
    var chordInstrument: Int by mutableIntStateOf(1)
    /**
     * setSongValues selects these programs on synth channels 0 for chords, 1 for lead and 2 for
     * bass.
     */
    var leadInstrument: Int by mutableIntStateOf(27)
    var bassInstrument: Int by mutableIntStateOf(33)
    var showChordNotes: Boolean by mutableStateOf(true)
    var chord by mutableStateOf("G")
    /**
     * chordOffNow sets this and playChord clears it. A pending chordOff timer checks it, so it
     * skips notes that were already turned off.
     */
    private var turningChordOff = false
    private var chordPlay: MutableList<Int> = mutableListOf()
    /**
     * Beats left in the current chord. In a bar after the count-in, reaching 0 starts the next
     * chord in chordChart.
     */
    private var beatsCountDown: Int by mutableIntStateOf(0)
    /**
     * The currBar value when the current section was built. onJump uses it to turn a section bar
     * into an absolute bar.
     */
    var sectionStartBar: Int = 0
    var sectionChordCntr by mutableIntStateOf(0)
    var sectionStartChord: Int = 0
    var tapCntr by mutableIntStateOf(0)
    var sectionTotalChords = 0
    /**
     * Taps since the current chord started.
     */
    var chordTapCntr:Int by mutableStateOf(1)
    var showScaleNotes by mutableStateOf(true)
    var scale: String? by mutableStateOf<String?>("")
    var scaleNotes: List<Note> = listOf()
    var chordInEditIdx: Int = 0
    var inflatedController by mutableStateOf(false)
    var displayNoteOption by mutableStateOf(0)
    var bpm by mutableStateOf(100)
    var fretboardZoom by mutableStateOf(0)
    /**
     * beatPattern supplies tapsPerBeat and beatsPerBar for all the timing below.
     */
    var beatPattern by mutableStateOf(setDrumsFromName(song.beatPattern))
    var bassPattern by mutableStateOf(setBassFromName(song.bassPattern))
    /**
     * Recomputed on each tap from bpm. For example, at bpm 100 with 4 taps per beat, 60000/100 =
     * 600 and 600/4 = 150 ms.
     */
    var tapMillis = 0L
    /** Set on each played tap; the fretboard sounds that tap's lead note once and clears it. */
    var leadNoteDue = false

    /**
     * A cold flow that emits nothing. Each collect in onPlay runs this body from the start, and
     * the body loops until play is false or the job is cancelled during delay.
     */
    private var beatEmit : Flow<Int> = flow {
        chordTapCntr = 0
        chordPlay.clear()
        while(play){
            // tapCntr is tested before it is incremented, so with 4 taps per beat the beat
            // advances on counts 0, 4, 8 and 12.
            if (tapCntr%beatPattern.tapsPerBeat == 0) {
                currBeat++
                if(currBar > 0) beatsCountDown--
            }
            ++tapCntr
            if(currBar > 0) beatPattern.beat(tapCntr, currBar, drumVol)
            // After sectionChordCntr passes the end of the chart, no new chord starts. The counter
            // still grows until getSongSection resets it.
            if (beatsCountDown <= 0 && currBar > 0) {
                if(sectionChordCntr < chordChart.size) {
                    // This comes before the reassignment so that the note-offs use the MIDI notes
                    // of the old chord.
                    chordOffNow()
                    playingChordScale = chordChart[sectionChordCntr]
                    beatsCountDown = playingChordScale.noBeats
                    chordTapCntr = 0
                    // 64000/bpm is slightly longer than a beat. At bpm 100 it is 640 ms against
                    // 600 ms, so a 4-beat chord is held for 2560 ms. The next chord change turns
                    // it off earlier anyway.
                    playChord(
                        chordVol,
                        ((64000 / bpm) * beatsCountDown).toLong() // approximate chord length
                    )
                    chord = playingChordScale.chord
                    scale = playingChordScale.scale
                    // getScaleNotes reads the root from playingChordScale, so this must follow the
                    // assignment above.
                    scaleNotes = getScaleNotes(playingChordScale.scale)
                    if (song.isExercise && song.exerciseName != null) {
                        exerciseScale = playingChordScale.exercise?.exerciseNotes!!
                        exercisePntrs = setExercisePntrs(song.exerciseName!!, playingChordScale, song.defaultExercise)
                    }
                    if(!MasterTrack.inEmbeddedTrack) MasterTrack.chordArrayCntr.intValue++ // Track embedded chords are in the song-section, not master play-list
                }
                sectionChordCntr++ // section chords only deal with the chords in the current section
            }
            // Bar 0 is the count-in: only the count plays at velocity 100, with no bass and no
            // lead.
            if(currBar == 0){
                countIn(tapCntr, beatPattern.tapsPerBeat, 100)
            }else{
                // Bass is played on every tap. It reads this ViewModel's state, for example
                // nextBarBassRoot.
                bassPattern.playBass(this@GuitarlyVM)
                chordTapCntr++
                leadNoteDue = true
            }
            tapMillis = ((60000 / bpm).toLong()/beatPattern.tapsPerBeat) // milliseconds per tap
            delay(tapMillis)
            // Tests for a bar boundary. With 4 beats of 4 taps, every 16th tap ends a bar.
            if (tapCntr%(beatPattern.beatsPerBar*beatPattern.tapsPerBeat) == 0) {
                // The first boundary moves currBar from 0 to 1 and ends the count-in.
                ++currBar
                if(progressBar < sectionTotalBars  ){ // number of bars to play before moving on to the next section
                    ++progressBar
                }else{
                    // The section's bars are used up. The next section starts where
                    // MasterTrack.chordArrayCntr points, and progressBar restarts at 1.
                    getSongSection(MasterTrack.chordArrayCntr.intValue)
                    progressBar = 1
                }
                // Resets the tap count so the next pass starts a new beat at count 0.
                tapCntr = 0
                currBeat = 0
            }
        }
    }

    /**
     * The timer coroutine for the pending chord-off. chordOffNow cancels it.
     */
    private var chordJob: Job = Job()
    private val midiNotes: MutableList<Int> = mutableListOf()

    /**
     * Must follow every property initializer, because onStop and chordOffNow use job, chordJob and
     * beatPattern.
     */
    init {
        // first time a song value is built
        setMasterTrack(song)
    }

    /**
     * Writes to the store only when the value changes. setDark and setDynamic work the same way.
     */
    fun setOnBoard(value: Boolean) {
        if (showOnBoarding != value) {
            showOnBoarding = value
            dataStoreManager.onBoard = value
        }
    }

    fun setDark(value: Boolean) {
        if (darkTheme != value) {
            darkTheme = value
            dataStoreManager.darkTheme = value
        }
    }

    fun setDynamic(value: Boolean) {
        if (dynamicColour != value) {
            dynamicColour = value
            dataStoreManager.dynamicColour = value
        }
    }

    /**
     * Only the purchase callback calls this. It does not compare the old value.
     */
    private fun setIsPro(value: Boolean) {
        isPro = value
        dataStoreManager.isPro = value
    }

    fun getProText(): String {
        return if(isPro) " Pro" else ""
    }
    /**
     *  ==============================================================
     *  FILL IN SONGS
     */

    private fun getTrack(trackName: String = dataStoreManager.getCurrentSongName()): Song {
        // The saved name may be a track or an exercise; if it is not found, a copy of track01 plays.
        return (trackList + getExercises(isPro)).firstOrNull { it.name == trackName } ?: track01.copy(chordScale = track01.chordScale.toMutableList())
    }

    /**
     * Steps: the song setter applies the song's settings; MasterTrack takes the song; the loop
     * spans the whole chord list; reverb and gain go to the synth; onStop builds the first
     * section; the name is saved so getTrack finds it on the next launch.
     */
    fun setMasterTrack(songP: Song) {
        song = songP.copyToPlay()
        MasterTrack.startMasterTrack(song)
        startLoopChord = 0
        endLoopChord = MasterTrack.song.chordScale.size - 1
        reverb = MasterTrack.song.reverb
        gain = MasterTrack.song.gain
        PlayFluidSynth.fluidsynthReverb(reverb)
        PlayFluidSynth.fluidsynthGain(gain)
        onStop()
        dataStoreManager.saveCurrentSongName(MasterTrack.song.name)
    }

    /**
     * Chords that hold an embedded track get an exercise. Turning exercises off silences the lead.
     * The change is saved at once.
     */
    fun setIsExercise(isExercise: Boolean) {
        MasterTrack.song.isExercise = isExercise
        if (MasterTrack.song.isExercise) {
            // default exercise when none is selected yet
            if (MasterTrack.song.exerciseName == null) {
                MasterTrack.song.exerciseName = "Pentatonic"
                MasterTrack.song.defaultExercise = 0
            }
            // set exercises on the chord scales holding embedded tracks
            MasterTrack.song.chordScale.forEachIndexed { idx, it ->
                if (it.embeddedTrack != 0) {
                    MasterTrack.song.chordScale[idx].setExercise(MasterTrack.song.exerciseName ?: "Pentatonic")
                }
            }
        } else PlayingLead.leadOffNow()
        needToSave = true
        saveTrack()
    }

    /**
     * Called by the song setter. Lead settings and exercise notes apply only when the song names
     * an exercise.
     */
    fun setSongValues() {
        bpm = song.tempo
        beatPattern = setDrumsFromName(song.beatPattern)
        bassPattern = setBassFromName(song.bassPattern)
        bassInstrument = song.bassInstrument
        PlayFluidSynth.fluidsynthProgramSelect(2, song.bassInstrument)
        bassVol = song.bassVolume
        drumVol = song.drumVolume
        chordInstrument = song.chordInstrument
        chordVol = song.chordVolume
        PlayFluidSynth.fluidsynthProgramSelect(0, song.chordInstrument)
        playingChordScale = song.chordScale[0]
        chord = playingChordScale.chord
        // Must follow the playingChordScale assignment above, because getScaleNotes reads its
        // root.
        scaleNotes = getScaleNotes(playingChordScale.scale)
        if (song.exerciseName != null) {
            leadInstrument = song.leadInstrument
            PlayFluidSynth.fluidsynthProgramSelect(1, song.leadInstrument)
            leadVol = song.leadVolume
            exerciseScale = playingChordScale.exercise?.exerciseNotes!!
        }
    }

    /**
     *  ==============================================================
     *  SAVE TRACK DATA
     */
    fun getSavedTrack(trackName: String): Song? {
        return dataStoreManager.getMyTrack(trackName)
    }

    /**
     * Only songs whose name starts with "Track" are written. For other songs the flag is just
     * cleared. Tracks that are not exercises drop their exercise fields before the write on the IO
     * dispatcher.
     */
    fun saveTrack() {
        if (!needToSave) return   // only on change
        if (MasterTrack.song.name.startsWith("Track")){
            if(!MasterTrack.song.isExercise) {
                MasterTrack.song.exerciseName = null
                MasterTrack.song.defaultExercise = 0
            }
            viewModelScope.launch(Dispatchers.IO) {
                dataStoreManager.saveMySong(MasterTrack.song) //save file
            }
        }
        needToSave = false
    }

    /**
     *  ==============================================================
     * PLAY / PAUSE LOOP & SAVE TRACK
     */
    fun onLoopClick(chordIdx: Int) {
        // Toggles the loop flag of one chord, then recomputes the loop range and stops, so
        // playback restarts at the loop start.
        MasterTrack.song.chordScale[chordIdx].loop = !MasterTrack.song.chordScale[chordIdx].loop
        getLoopStartEnd()
        onStop()
    }

    /**
     * The loop runs from the first flagged chord to the last flagged chord. For example, flags at
     * indices 2 and 5 give a loop of 2..5. With no flags, the whole song is used and inLoop is
     * false.
     */
    private fun getLoopStartEnd() {
        endLoopChord = 0
        startLoopChord = -1 // -1 means no loop found yet
        MasterTrack.song.chordScale.forEachIndexed { idx, it ->
            if (startLoopChord == -1 && it.loop) startLoopChord = idx
            if (startLoopChord > -1 && it.loop) endLoopChord = idx
        }
        if (startLoopChord != -1) {
            inLoop = true
        } else { // tidy up loop params
            inLoop = false
            startLoopChord = 0
            endLoopChord = MasterTrack.song.chordScale.size -1
        }
        MasterTrack.chordArrayCntr.intValue = startLoopChord
    }

    /**
     * Builds chordChart for one section. Past the loop end it wraps to the loop start. A chord
     * holding an embedded track switches song to that track, and otherwise song returns to the
     * master song.
     */
    private fun getSongSection(startChord:Int = startLoopChord) {
        sectionStartChord = startChord
        // A local copy, so the loop end stored in the property is not changed. Inside an embedded
        // track it becomes that track's last index.
        var endLoopChord = this.endLoopChord
        if(sectionStartChord > endLoopChord || sectionStartChord >= MasterTrack.song.chordScale.size){
            sectionStartChord = startLoopChord
            MasterTrack.chordArrayCntr.intValue = startLoopChord
            // Wrapping sets currBar to 1, not 0, so no count-in plays between repeats.
            currBar = 1
            sectionChordCntr = 0
        }
        // count and go to the next embedded track
        chordOffNow()
        if(MasterTrack.song.chordScale[sectionStartChord].embeddedTrack > 0){
            MasterTrack.inEmbeddedTrack = true
            // Moves the master counter past the embedded chord, so the section after it continues
            // once the embedded track ends.
            MasterTrack.chordArrayCntr.intValue++
            song = trackList[MasterTrack.song.chordScale[sectionStartChord].embeddedTrack-1]
            sectionStartChord = 0
            // skip the leading embedded tracks of the embedded song
            for (chordScale in song.chordScale) {
                if(chordScale.embeddedTrack == 0) break
                ++sectionStartChord
            }
            endLoopChord = song.chordScale.size-1
            // The embedded song holds only embedded chords, so it falls back to the master song.
            if (sectionStartChord > endLoopChord ) {
                MasterTrack.inEmbeddedTrack = false
                song = MasterTrack.song
            }
        }else{ // Back to masterTrack
            if(song.name != MasterTrack.song.name){
                MasterTrack.inEmbeddedTrack = false
                song = MasterTrack.song
            }
        }
        // Get chords from a section
        for (i in sectionStartChord..endLoopChord) {
            if(song.chordScale[i].embeddedTrack>0){
                endLoopChord = i //first embedded found
                break
            }
            if(song.chordScale[i].sectionEnd || i == endLoopChord){
                endLoopChord = i + 1 //section end or end of chord scale
                break
            }
        }
        // Keeps at least one chord in the chart when the computed end is not past the start.
        endLoopChord = if(endLoopChord <= sectionStartChord) sectionStartChord + 1 else endLoopChord
        // A copy, so later edits to the song list do not shift the chart that is playing.
        chordChart = song.chordScale.subList(sectionStartChord, endLoopChord).toMutableList()
        sectionTotalBars = song.getTotalBars(chordChart, beatPattern.beatsPerBar)
        sectionTotalChords = chordChart.size
        sectionChordCntr = 0 // counts single chords in section
        // onJump counts its bars from here.
        sectionStartBar = currBar
    }

    /**
     * Takes the root from playingChordScale and not from the argument, so callers set
     * playingChordScale first. An empty scale name gives an empty list.
     */
    fun getScaleNotes(scale: String):List<Note>{
        return if (scale.length > 0) {
            val scaleRoot = playingChordScale.chordVoice.chordRoot
            Scale(scale).getScaleNotes(scaleRoot)
        }else{
            listOf()
        }
    }
    /**
     *  ==============================================================
     * RESET SONG AFTER EDIT CHANGES
     */
    fun reSetPlayingTrack() {
        // Forces a save, then rebuilds the loop range and the section from the edited master song.
        needToSave = true
        saveTrack()
        getLoopStartEnd()
        getSongSection()
        // Edits stop playback first, so the chord shown is the section's first: it may be new.
        showSectionStart()
    }

    /**
     *  ==============================================================
     * SONG EDITS
     */
    fun changeChord(newChordScale: ChordScale) {
        // Stops first, so chordOffNow turns off the notes of the chord still held in
        // playingChordScale.
        onStop()
        MasterTrack.song.chordScale[chordInEditIdx] = newChordScale
        // The exercise follows the song's current exerciseName, which may be null.
        MasterTrack.song.chordScale[chordInEditIdx].setExercise(MasterTrack.song.exerciseName)
        reSetPlayingTrack()
    }

    fun removeChordAt(idx: Int) {
        onStop()
        MasterTrack.song.chordScale.removeAt(idx)
        reSetPlayingTrack()
    }

    fun addChord(idx: Int) {
        onStop()
        MasterTrack.song.chordScale.add(idx, ChordScale("C", 4, false, "MajR5C", "", 0, false))
        reSetPlayingTrack()
    }
    fun addTrack(idx: Int) {
        onStop()
        // Same as addChord, except the new chord is marked as an embedded track, which
        // getSongSection follows into trackList.
        MasterTrack.song.chordScale.add(idx, ChordScale("C", 4, false, "MajR5C", "", 11, false))
        reSetPlayingTrack()
    }
    fun replaceTrack(idx: Int, embeddedTrack: Int) {
        onStop()
        // The section is not rebuilt and the track is not saved here.
        MasterTrack.song.chordScale[idx].embeddedTrack = embeddedTrack
        MasterTrack.chordArrayCntr.intValue = 1
        MasterTrack.chordArrayCntr.intValue = 0 // to re look-up sub-track
    }

    fun changeScale(newScale: String) {
        MasterTrack.song.chordScale[chordInEditIdx].scale = newScale
        // The notes change at once only when the edited chord is the one shown now, playing or
        // stopped.
        if (MasterTrack.song.chordScale[chordInEditIdx] === playingChordScale) {
            scale = newScale
            scaleNotes = getScaleNotes(newScale)
        }
        needToSave = true
        saveTrack()
    }
    /**
     * Switches to "Diatonic" when no exercise type is set. The change is only marked for saving,
     * which happens at the next saveTrack, for example in onPlay.
     */
    fun changeExercise(idx:Int){
        if (MasterTrack.song.exerciseName == null) { // came from playing track that isn't exercise
            changeExerciseType("Diatonic")
        }
        MasterTrack.song.defaultExercise = idx
        needToSave = true
    }

    /**
     * Resets to the first exercise of the new type, stops playback, rebuilds every chord's
     * exercise and shows the first chord's notes.
     */
    fun changeExerciseType(exerciseType: String) {
        MasterTrack.song.exerciseName = exerciseType
        MasterTrack.song.defaultExercise = 0
        needToSave = true
        onStop()
        MasterTrack.song.chordScale.forEachIndexed { idx, _ ->
            MasterTrack.song.chordScale[idx].setExercise(MasterTrack.song.exerciseName ?: "Pentatonic")
        }
        playingChordScale = MasterTrack.song.chordScale[0]
        exerciseScale = playingChordScale.exercise?.exerciseNotes!!
    }


    /**
     *  ==============================================================
     * MUSIC PLAY STUFF
     */

    fun nextBarBassRoot(): Int {
        // sectionChordCntr already points at the next chord. With 4 beats per bar, a countdown of
        // 6 returns the current root and a countdown of 3 returns the next chord's root, wrapping
        // to the section's first chord.
        if(beatsCountDown > beatPattern.beatsPerBar){
            return playingChordScale.bassMidiNotes[0]
        }else{
            return if (sectionChordCntr <= chordChart.size-1) chordChart[sectionChordCntr].bassMidiNotes[0] else chordChart[0].bassMidiNotes[0]
        }
    }

    /**
     * Toggles playback. Stopping cancels the coroutine and silences all parts. Starting saves
     * pending edits first.
     */
    fun onPlay() {
        play = !play
        if (job.isActive) {
            job.cancel()
            chordOffNow()
            PlayingBass.bassOffNow()
            PlayingLead.leadOffNow()
        } else {
            saveTrack()
            job = viewModelScope.launch {
                // collect runs the flow body inside this job, so cancelling the job ends the loop
                // at its next delay.
                beatEmit.collect()
            }
        }
    }

    // Jump to a bar of the current section and resume playing
    fun onJump(bar: Int) {
        stopPlaying()
        // For example, a sectionStartBar of 5 and a bar of 2 give 6. When sectionStartBar is 0,
        // currBar equals bar, so no count-in plays.
        currBar = sectionStartBar + bar
        if(sectionStartBar > 0) currBar--
        progressBar = bar
        val (chordIdx, barsToWait) = song.getChordScaleAtSectionBar(chordChart, bar, beatPattern.beatsPerBar)
        // The extra 1 covers the decrement on the first tap. With 0 to wait, the countdown goes
        // from 1 to 0 and the chord at chordIdx starts at once.
        beatsCountDown = barsToWait+1
        sectionChordCntr = chordIdx
        if(!MasterTrack.inEmbeddedTrack) {
            MasterTrack.chordArrayCntr.intValue = sectionStartChord+chordIdx
        }
        onPlay()
    }

    /**
     * A stop while playing returns to the loop start. A second stop, with currBar already 0,
     * returns to the song start and ignores the loop.
     */
    fun onStop() {
        stopPlaying()
        MasterTrack.inEmbeddedTrack = false
        if (currBar == 0) {  //first stop
            progressBar = 0
            MasterTrack.chordArrayCntr.intValue = 0
            getSongSection(0)
        } else {  //last stop
            currBar = 0
            progressBar = 0
            MasterTrack.chordArrayCntr.intValue = startLoopChord
            getSongSection()
        }
        showSectionStart()
    }

    /**
     * Shows the section's first chord and scale without playing them. The order is kept for
     * getScaleNotes.
     */
    private fun showSectionStart() {
        playingChordScale = chordChart[0]
        chord = playingChordScale.chord
        scale = playingChordScale.scale
        scaleNotes = getScaleNotes(playingChordScale.scale)
    }

    /**
     * Silences all parts and resets the counters within a bar. currBar and progressBar are kept,
     * because onJump and onStop read them afterwards.
     */
    fun stopPlaying() {
        job.cancel()
        chordOffNow()
        PlayingBass.bassOffNow()
        PlayingLead.leadOffNow()
        play = false
        currBeat = 0
        beatsCountDown = 0
        tapCntr = 0
    }

    /**
     * Also stores the pattern name on the master song, but does not set needToSave.
     */
    fun setBeatPattern(pattern: String) {
        beatPattern = setDrumsFromName(pattern)
        MasterTrack.song.beatPattern = beatPattern.name
    }

    fun setBassPattern(pattern: String) {
        bassPattern = setBassFromName(pattern)
        MasterTrack.song.bassPattern = bassPattern.name
    }

    fun displayNoteOption() {
        // Cycles 0, 1, 2, 0. fretboardZoom cycles the same way.
        if (displayNoteOption < 2) {
            displayNoteOption++
        } else {
            displayNoteOption = 0
        }
    }

    fun fretboardZoom() {
        if (fretboardZoom < 2) {
            fretboardZoom++
        } else {
            fretboardZoom = 0
        }
    }

    fun onInflated() {
        inflatedController = !inflatedController
    }

    /**
     *  ==============================================================
     *  SYNTH STUFF
     */
    private fun playChord(velocity: Int, delay: Long) {
        // Turns off the previous chord unless it is already off, then sends note-on for each note
        // on channel 0.
        if (!turningChordOff && playingChordScale.chordMidiNotes.isNotEmpty()) chordOffNow()
        playingChordScale.chordMidiNotes.forEach {
            PlayFluidSynth.fluidsynthPlayNote(0,  it, velocity)
        }
        // Clears the flag so that the timer scheduled next can turn this chord off.
        turningChordOff = false
        chordOff(delay)
    }

    private fun chordOff(delay: Long) {
        // Replaces the reference held in chordJob. Any earlier timer has already been cancelled by
        // chordOffNow.
        chordJob = viewModelScope.launch {
            delay(delay)
            if (!turningChordOff) chordOffNow()
        }
    }

    internal fun chordOffNow() {
        // Sets the flag and cancels the pending timer, so that a timer cannot later turn off the
        // next chord's notes. The note-offs use the notes of playingChordScale at the time of the
        // call.
        turningChordOff = true
        chordJob.cancel()
        playingChordScale.chordMidiNotes.forEach {
            PlayFluidSynth.fluidsynthNoteOff(0, it, 0)
        }
        midiNotes.clear()
    }
}
