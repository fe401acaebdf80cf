/*
 * Covers the app shell: onboarding and when it reappears, drawer navigation, and the settings
 * switches. The tests check that settings recolour the screen at once and survive a restart.
 * restart() ends the current activity and launches a new one on the same preferences. The launched
 * scenario is kept in restarted, so the next restart, and the @After hook, close that one instead.
 * background() reads the theme off a screenshot by sampling one pixel of the empty surface.
 */
package guitar.solo

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import guitar.solo.theme.surfaceDark
import guitar.solo.theme.surfaceLight
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val screen = Screen(rule)
    private var restarted: ActivityScenario<MainActivity>? = null

    @After
    fun closeRestarted() {
        restarted?.close()
    }

    /** A new start on the same preferences: the running MainActivity ends, a new one starts. */
    private fun restart() {
        // close() returns Unit once a launched scenario exists, so ?: only destroys the rule's own
        // activity on the first restart.
        restarted?.close() ?: rule.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        restarted = ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * The switches are picked by their order among toggleable nodes on the Settings screen.
     */
    private fun switch(i: Int) = rule.onAllNodes(isToggleable())[i] // 0 colours, 1 dark, 2 introduction

    /** The colour of the empty lower part of the screen, where the Surface shows. */
    private fun background() = File.createTempFile("shot", ".png").let { file ->
        screen.shot(file)
        val shot = file.inputStream().use(BitmapFactory::decodeStream).also { file.delete() }
        // Samples the horizontal middle of the screen, 50 px above the bottom, where only the
        // Surface is drawn.
        shot.getPixel(shot.width / 2, shot.height - 50)
    }

    @Test
    fun onboardingGotItLeadsIntoTheAppAndIsNotShownAgain() {
        assertTrue(screen.has("Skip"))
        screen.click("Got it!")
        assertTrue(screen.has("Pause/Play"))
        assertFalse(rule.activity.guitarlyVM.showOnBoarding)
    }

    @Test
    fun onboardingPagesSwipeAndSkipKeepsItForTheNextStartGotItDoesNotUntilSettingsAsk() {
        // Two left swipes reach the third onboarding page.
        repeat(2) { rule.onAllNodes(isRoot())[0].performTouchInput { swipeLeft() } }
        assertTrue(screen.has("Also, check out the 'guitarly' channel on Youtube for tutorials and examples."))
        // Skip enters the app but keeps onboarding for the next start. The Got it! click after the
        // restart below shows that it came back.
        screen.click("Skip")
        assertTrue(screen.has("Pause/Play"))
        restart()
        screen.click("Got it!")
        restart()
        // After Got it!, the next start shows no onboarding.
        assertFalse(screen.has("Skip"))
        screen.click("Menu")
        screen.click("Settings")
        // The introduction switch starts off. Turning it on brings onboarding back on the next
        // start.
        switch(2).assertIsOff().performClick()
        restart()
        assertTrue(screen.has("Skip"))
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        screen.click("Got it!")
        assertTrue(screen.has("guitarSOLO"))
        // Each drawer item is paired with a text its screen shows. Guitar comes last and returns
        // to the practice screen.
        for ((item, shown) in listOf(
            "Tracks" to "My Tracks ...",
            "Professional" to "Go professional and get:",
            "Settings" to "Dark Theme? ",
            "Guitar" to "Pause/Play"
        )) {
            screen.click("Menu")
            screen.click(item)
            assertTrue(item, screen.has(shown))
        }
        // Going back to the practice screen leaves the tracks screen closed.
        assertFalse(screen.has("My Tracks ..."))
    }

    @Test
    fun settingsChangeTheThemeAtOnceAndAreKeptAcrossARestart() {
        screen.click("Got it!")
        screen.click("Menu")
        screen.click("Settings")
        assertEquals(surfaceLight.toArgb(), background())
        switch(1).performClick()
        assertEquals(surfaceDark.toArgb(), background())
        // Switch 0 turns on dynamic colours, which override the dark scheme, so the surface stops
        // matching surfaceDark.
        switch(0).performClick()
        assertNotEquals(surfaceDark.toArgb(), background())
        restart()
        screen.click("Menu")
        screen.click("Settings")
        // Both switches must still be on after the restart.
        switch(0).assertIsOn()
        switch(1).assertIsOn()
        // Turning dynamic colours off again restores the fixed dark scheme.
        switch(0).performClick()
        assertEquals(surfaceDark.toArgb(), background())
    }

    @Test
    fun privacyPageShows() {
        screen.click("Got it!")
        screen.click("Menu")
        screen.click("Privacy Policy")
        // Checks three privacy statements, each a full line of text.
        for (line in listOf("collect", "keep", "share")) assertTrue(screen.has("This app does not $line personal data."))
        assertTrue(screen.has("Email: contact@mail.example"))
    }
}
