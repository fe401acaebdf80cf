/*
 * Drives the practice screen through Screen. It covers the controller buttons, the note option and
 * zoom, the chord/scale panel, choosing scales and exercises, the track list's YouTube link, and
 * the mixer, whose changes are saved to preferences. Assertions read the view model from
 * rule.activity and the global MasterTrack.song, which the UI edits directly. The last three tests
 * use no UI at all. They check scale spelling, exercise pointers, voicings near the nut, and the
 * interval labels of mode exercises against the notes' MIDI numbers.
 */
package guitar.solo

import android.preference.PreferenceManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import guitar.solo.chord.ChordScale
import guitar.solo.chord.ChordVoice
import guitar.solo.exercises.AeolianTNPS
import guitar.solo.exercises.DorianTNPS
import guitar.solo.exercises.LydianTNPS
import guitar.solo.exercises.PhrygianTNPS
import guitar.solo.exercises.TNPSExercises
import guitar.solo.exercises.setExercisePntrs
import guitar.solo.guitar.MasterTrack
import guitar.solo.guitar.intervalArray
import guitar.solo.scale.Scale
import guitar.solo.songs.Song
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PracticeTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val screen = Screen(rule)

    @Test
    fun practiceScreenHasItsControllerNoteOptionZoomAndTheSongsLink() {
        screen.click("Got it!")
        val vm = rule.activity.guitarlyVM
        // Screen.has matches either a text or a content description. Each label is passed as the
        // assertion message, so a failure names the missing button.
        listOf("Pause/Play", "Stop playing", "Song Editor", "Note options", "Mixer").forEach { assertTrue(it, screen.has(it)) }
        screen.click("Note options")
        // One click on Note options is expected to leave displayNoteOption at 1.
        assertEquals(1, vm.displayNoteOption)
        // The fretboard fills the middle of the screen.
        rule.onAllNodes(isRoot())[0].performTouchInput { doubleClick(center) }
        // One double-tap is expected to leave fretboardZoom at 1.
        assertEquals(1, vm.fretboardZoom)
        screen.click("Chord/scale edit")
        // The label takes the view model's current chord and scale in the same three-space format
        // PlaybackTest reads. The YouTube entry is absent until a track is opened from the list.
        assertTrue(screen.has("${vm.chord}   ${vm.scale}") && screen.has("Track01") && !screen.has("YouTube"))
        // Clicks in order: open the drawer, open Tracks, then open a listed song, which shows the
        // YouTube entry.
        listOf("Menu", "Tracks", "I-vi-IV-V in C (Chord Tones)").forEach { screen.click(it) }
        screen.click("YouTube")
        // startedActivities drains the intents Robolectric recorded, so exactly one VIEW intent
        // must have been started.
        assertEquals(listOf("android.intent.action.VIEW https://www.youtube.com/channel/UCexampleChannelId000000"), screen.startedActivities())
    }

    @Test
    fun chordIconEditsTheScaleOfTheChordShownAndSwitchesToExercises() {
        screen.click("Got it!")
        val vm = rule.activity.guitarlyVM
        // The editor leaves chordInEditIdx at the last card (F).
        screen.click("Song Editor")
        screen.click("Add chord")
        screen.click("Cancel")
        screen.click("Song Editor")
        screen.click("Chord/scale edit")
        screen.click("Chord")
        // The scale picker offers scales for the chord currently shown (C), not for the card left
        // in edit (F).
        assertTrue(screen.has("C Ionian") && !screen.has("F Ionian"))
        screen.click("C Ionian")
        screen.click("Close")
        // The chosen scale lands on card 0, the card of the chord shown.
        assertEquals("C Ionian", MasterTrack.song.chordScale[0].scale)
        // An Ionian scale has seven notes, so the scale notes were rebuilt from the new choice.
        assertEquals(7, vm.scaleNotes.size)
        assertTrue(screen.has("C   C Ionian"))
        screen.click("Chord")
        screen.click("Exercises")
        screen.click("Exercise type")
        screen.click("3NPS")
        screen.click("Arpeggio")
        screen.click("Close")
        assertTrue(MasterTrack.song.isExercise)
        assertEquals("3NPS", MasterTrack.song.exerciseName)
        // The test expects choosing Arpeggio to leave defaultExercise at 4.
        assertEquals(4, MasterTrack.song.defaultExercise)
        assertTrue(vm.exerciseScale.isNotEmpty())
    }

    @Test
    fun exerciseChoicesReachTheMasterSongWhileItsFirstCardIsATrack() {
        screen.click("Got it!")
        val vm = rule.activity.guitarlyVM
        // The first card is a track, so the song shown is Track02's, not the master song.
        rule.runOnUiThread { vm.setMasterTrack(Song("Track09", chordScale = mutableListOf(ChordScale("C", 4, embeddedTrack = 2), ChordScale("G", 4)))) }
        listOf("Chord/scale edit", "Chord", "Exercises", "Exercise type", "3NPS").forEach { screen.click(it) }
        // Every card gets an exercise named with the "(3NPS)" suffix, including the embedded-track
        // card. The !! fails the test if any card has no exercise.
        assertTrue(MasterTrack.song.chordScale.all { it.exercise!!.name.endsWith("(3NPS)") })
        screen.click("Exercises")
        // A second click on Exercises turns exercise mode off again and clears exerciseName.
        assertNull(MasterTrack.song.exerciseName)
    }

    @Test
    fun mixerPanelsChangeTheSongAndHoldProEntriesBack() {
        screen.click("Got it!")
        val vm = rule.activity.guitarlyVM
        screen.click("Mixer")
        assertTrue(listOf("Drums", "Bass", "Chord", "Lead").all { screen.has(it) })
        screen.click("SoundFx")
        // The BPM label includes a trailing space, so the text must match exactly.
        assertTrue(screen.has("126 BPM ") && screen.has("Gain") && screen.has("Reverb"))
        // The tempo slider is picked out by its range ending at 220. Setting its progress to 90
        // must reach vm.bpm and the label.
        rule.onNode(SemanticsMatcher("tempo slider") {
            it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.endInclusive == 220f
        }).performSemanticsAction(SemanticsActions.SetProgress) { it(90f) }
        assertEquals(90, vm.bpm)
        assertTrue(screen.has("90 BPM "))
        screen.click("Drum pattern")
        screen.click("Instruments")
        screen.click("Drums")
        // Funk is in the non-pro drum list and Motown is only in the pro list, as
        // getDrumPatternList builds them.
        assertTrue(screen.has("Funk") && !screen.has("Motown"))
        screen.click("Rock")
        screen.click("Chord Instrument")
        // In the same way, the non-pro instrument list offers Rock Organ but not Distorted Guitar.
        assertTrue(screen.has("Rock Organ") && !screen.has("Distorted Guitar"))
        screen.click("Rock Organ")
        // The test expects Rock Organ to be stored as instrument 18.
        assertEquals(18, vm.chordInstrument)
        // Back closes the mixer, and the song is then written to preferences under its name.
        screen.back()
        screen.wait(0.5) // the song is written on the IO dispatcher
        val saved = PreferenceManager.getDefaultSharedPreferences(rule.activity).getString("Track01", "")!!
        // The saved JSON is checked by substring for the tempo, the drum pattern and the
        // instrument. The JSON itself is the failure message, so a mismatch shows what was stored.
        assertTrue(saved, saved.contains("\"tempo\":90") && saved.contains("\"beatPattern\":\"Rock\"") && saved.contains("\"chordInstrument\":18"))
        assertFalse(vm.mixerDialog)
    }

    @Test
    fun aCFlatScaleAndTheTriadExercisesKeepToTheirNotes() {
        // Each note is paired with its chromatic index. Cb pairs with 11 and Db with 1, so flats
        // below C wrap to the top of the octave.
        assertEquals(listOf("Cb11", "Db1", "Eb3", "Fb4", "Gb6", "Ab8", "Bb10"), Scale("Cb Ionian").getScaleNotes().map { it.note + it.chromaticIndex })
        // Track01's C (MajR5C at fret 3) has its first root at note 3 of its 18 3NPS notes.
        val c = ChordScale("C", chordVoiceName = "MajR5C").apply { setExercise("3NPS") }
        listOf("Triads Ascending", "Triads Descending").forEach {
            // setExercisePntrs returns indices into the exercise's notes. Every index must be
            // below the note count, and the !! fails the test on a null result.
            assertTrue(it, setExercisePntrs("3NPS", c, TNPSExercises.indexOf(it))!!.all { p -> p < c.exercise!!.exerciseNotes.size })
        }
    }

    @Test
    fun shapesNearTheNutKeepTheirNotesAndExercisesOnTheNeck() {
        // No string of these shapes may sit at a negative fret.
        listOf("Amaj7" to "Maj7R5J", "Emaj7#11" to "Maj7#11R6").forEach { (chord, name) -> assertTrue(name, voicing(chord, name).chord().all { it.fret >= 0 }) }
        // A's C shape is drawn an octave up, at 12, and its 3NPS exercise starts from that root.
        val a = voicing("A", "MajR5C")
        // The chord's first string and the exercise's first root note must share a fret.
        assertEquals(a.chord()[0].fret, a.getExercise("3NPS", "").exerciseNotes.first { it.interval == "R" }.fret)
    }

    @Test
    fun modeLabelsMatchTheNotesOfTheirShape() {
        listOf(AeolianTNPS(5, 2), DorianTNPS(5, 2), LydianTNPS(5, 2),
            LydianTNPS(5, 4), PhrygianTNPS(5)).forEach { ex ->
            val root = ex.exerciseNotes.first { it.interval == "R" }.midiNote
            // Each interval label is recomputed from semitones above the first root. mod keeps
            // notes below the root in 0..11; for example, two semitones below the root gives
            // (-2).mod(12) = 10.
            assertEquals(ex.name, ex.exerciseNotes.map { intervalArray[(it.midiNote - root).mod(12)] }, ex.exerciseNotes.map { it.interval })
        }
        // The Cm6/9 voicing's strings must read root, minor third, sixth and ninth, in that order.
        assertEquals(listOf("R", "b3", "6", "9"), voicing("Cm6/9", "Min69R5").chord().map { it.interval })
    }

    private fun voicing(chord: String, name: String) = ChordVoice(chord, name).chordVoicing
}
