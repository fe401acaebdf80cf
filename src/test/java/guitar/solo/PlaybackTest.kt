/*
 * Starts MainActivity under Robolectric and plays the first track through Screen. It checks three
 * things: audio reaches the WAV that the native side writes, the bar counter moves on, and the
 * chord label follows the chords. It then taps the chord chart and expects a jump to a later bar.
 * The test records the WAV's length before playback, so peakSince only measures samples written
 * after Play.
 */
package guitar.solo

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.RandomAccessFile
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val screen = Screen(rule)

    // where the native library writes what FluidSynth plays (README "Sound")
    private val wav = File(System.getenv("GUITAR_SOLO_WAV")?.takeIf { it.isNotEmpty() } ?: "guitar-solo.wav")

    /** The largest 16-bit sample written to the WAV from byte [from] on, 0..1. */
    private fun peakSince(from: Long): Double = RandomAccessFile(wav, "r").use { f ->
        val bytes = ByteArray((f.length() - from).toInt().coerceAtLeast(0) and -2)
        // Both the start and the length are rounded down to even numbers so that reads stay on
        // 2-byte sample boundaries. For example, from 1001 with a length of 2001 reads 1000 bytes
        // starting at offset 1000.
        f.seek(from and -2L)
        f.readFully(bytes)
        (bytes.indices step 2).maxOfOrNull { abs((bytes[it + 1].toInt() shl 8) or (bytes[it].toInt() and 0xff)) / 32768.0 } ?: 0.0
    }

    /**
     * Polls up to 80 times, 0.25 s apart, so it waits at most about 20 s. Once currBar reaches the
     * target bar, the remaining rounds skip the wait.
     */
    private fun waitForBar(bar: Int) {
        repeat(80) { if (rule.activity.guitarlyVM.currBar < bar) screen.wait(0.25) }
    }

    @Test
    fun playingTrack01SoundsInTheWavAndAdvancesCounterAndChords() {
        screen.click("Got it!")
        screen.click("Chord/scale edit")
        // Before playback the counter reads "0:0". The chord and the scale are shown together,
        // separated by three spaces.
        assertTrue(screen.has("0:0") && screen.has("C   A minorPentatonic"))
        val before = wav.length()
        screen.click("Pause/Play")
        waitForBar(2) // the count-in bar, then C, then G
        // The regex accepts any beat of bar 2, since the exact beat reached depends on timing.
        assertTrue(screen.texts().any { it.matches(Regex("2:\\d")) } && screen.has("G   No scale"))
        // The peak must exceed 5% of full scale.
        assertTrue("no sound reached ${wav.absolutePath}", peakSince(before) > 0.05)

        // a tap on the chord chart, just above the controller bar, jumps to bar 4 of 4: F
        val play = rule.onNodeWithContentDescription("Pause/Play").fetchSemanticsNode().boundsInRoot
        // 38 dp above the play button's centre lies on the chord chart. The x coordinate, at 85%
        // of the width, lands on the last of the four bars.
        val y = play.center.y - with(rule.density) { 38.dp.toPx() }
        rule.onRoot().performTouchInput { click(Offset(width * 0.85f, y)) }
        screen.wait(0.3)
        assertTrue(screen.texts().any { it.matches(Regex("4:\\d")) } && screen.has("F   No scale"))
    }
}
