/*
 * Tests the song editor: editing a chord, adding chords and tracks before or after the card in
 * edit, and deleting a chord. It also checks that an edited track comes back after a restart, how
 * loop marking sets its bounds, and which songs are written to preferences. chords() flattens
 * MasterTrack.song into one string per card, so a whole song can be compared in one assertion.
 * song() builds a fresh four-card song to start a test from a known state.
 */
package guitar.solo

import android.preference.PreferenceManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import guitar.solo.chord.ChordScale
import guitar.solo.guitar.MasterTrack
import guitar.solo.songs.Song
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SongEditTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val screen = Screen(rule)

    /**
     * A card with embeddedTrack above 0 is a track. For example, embeddedTrack 5 gives "Track5",
     * with no zero padding, unlike the editor's "Track05" label.
     */
    private fun chords() = MasterTrack.song.chordScale.map { if (it.embeddedTrack > 0) "Track${it.embeddedTrack}" else "${it.chord}/${it.noBeats}" }

    private fun song(name: String) = Song(name, chordScale = mutableListOf(
        ChordScale("C", 4, chordVoiceName = "MajR5C"), ChordScale("G", 4), ChordScale("Am", 4, chordVoiceName = "MinR5A"), ChordScale("F", 4)))

    @Test
    fun editorChangesChordsAndTracksAndTheTrackComesBackAfterARestart() {
        screen.click("Got it!")
        screen.click("Song Editor")
        // Clicks reach the last card; Track01's built-in chords may carry other tests' edits.
        val last = MasterTrack.song.chordScale.indexOfLast { it.embeddedTrack == 0 }
        // The edit dialog sets root D, chord D7, 8 beats and the Dom7R5C voicing, then confirms.
        screen.click("Edit chord")
        screen.click("Root")
        screen.click("D")
        screen.click("Chord")
        screen.click("D7")
        screen.click("Beats")
        screen.click("8")
        screen.click("Dom7R5C")
        screen.click("OK")
        screen.click("Add chord")
        screen.click("Add track after")
        screen.click("Track05")
        val edited = chords()
        // The edited chord sits at the last chord index, with the added track directly after it.
        assertEquals(listOf("D7/8", "Track5"), edited.subList(last, last + 2))
        assertTrue(screen.has("D7") && screen.has("Track05"))
        // Keeps the list object from before the restart, so the read-back can be shown to be a new
        // list.
        val before = MasterTrack.song.chordScale
        screen.wait(0.5) // the song is written on the IO dispatcher
        // Destroys the rule's activity before launching a new one, so the new start reads the song
        // back from preferences.
        rule.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        ActivityScenario.launch(MainActivity::class.java).use { restarted ->
            restarted.onActivity { assertEquals("Track01", it.guitarlyVM.song.name) }
            assertNotSame(before, MasterTrack.song.chordScale) // read back from the saved song
            assertEquals(edited, chords())
            // The chosen voicing must survive the save and the read-back, not just the chord and
            // its beats.
            assertEquals("Dom7R5C", MasterTrack.song.chordScale[last].chordVoiceName)
        }
    }

    @Test
    fun chordsAndTracksGoBeforeOrAfterTheCardAndTheLoopSpansTheMarkedChords() {
        screen.click("Got it!")
        val vm = rule.activity.guitarlyVM
        // Replaces the master song with a known four-card song, since other tests may have edited
        // Track01.
        rule.runOnUiThread { vm.setMasterTrack(song("Track01")) }
        screen.click("Song Editor")
        screen.click("Add chord")
        screen.click("Add chord before")
        // A C/4 card appears before F, the card left in edit.
        assertEquals(listOf("C/4", "G/4", "Am/4", "C/4", "F/4"), chords())
        screen.click("Add chord")
        screen.click("Add track after")
        screen.click("Cancel")
        // Cancelling the track picker still adds a Track11 card after the last card.
        assertEquals(listOf("C/4", "G/4", "Am/4", "C/4", "F/4", "Track11"), chords())
        screen.click("Add track")
        screen.click("Add track before")
        screen.click("Cancel")
        screen.click("Delete chord")
        screen.click("Remove F?")
        // The delete confirmation names the chord. After the track inserted before and F's
        // removal, two Track11 cards remain.
        assertEquals(listOf("C/4", "G/4", "Am/4", "C/4", "Track11", "Track11"), chords())
        // An edit of the chord shown shows the new chord.
        rule.runOnUiThread { vm.chordInEditIdx = 0; vm.changeChord(ChordScale("E", 4)) }
        assertEquals("E", vm.playingChordScale.chord)
        // Marking cards 1 and 3 turns the loop on, spanning those cards.
        rule.runOnUiThread { vm.onLoopClick(1); vm.onLoopClick(3) }
        assertTrue(vm.inLoop)
        assertEquals(1 to 3, vm.startLoopChord to vm.endLoopChord)
        rule.runOnUiThread { vm.onLoopClick(1); vm.onLoopClick(3) }
        assertFalse(vm.inLoop)
        // Repeating the same two clicks turns the loop off. The bounds then span the whole
        // six-card song, indices 0 to 5.
        assertEquals(0 to 5, vm.startLoopChord to vm.endLoopChord)
    }

    @Test
    fun onlyEditsOfTrackSongsAreSaved() {
        screen.click("Got it!")
        val vm = rule.activity.guitarlyVM
        val prefs = PreferenceManager.getDefaultSharedPreferences(rule.activity)
        // Each song name is paired with whether its edits should be stored. "Blues in C" is
        // expected not to be saved, while Track09 is.
        for ((name, saved) in listOf("Blues in C" to false, "Track09" to true)) {
            // addChord(0) changes the song, so a save would be due.
            rule.runOnUiThread { vm.setMasterTrack(song(name)); vm.addChord(0) }
            screen.wait(0.5)
            // The preferences key is the song's name. The name is also the failure message.
            assertEquals(name, saved, prefs.contains(name))
            // needToSave must be cleared in both cases, whether or not the song was written.
            assertFalse(vm.needToSave)
        }
    }
}
