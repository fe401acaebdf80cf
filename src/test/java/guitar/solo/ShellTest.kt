package guitar.solo

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val screen = Screen(rule)

    @Test
    fun onboardingGotItLeadsIntoTheAppAndIsNotShownAgain() {
        assertTrue(screen.has("Skip"))
        screen.click("Got it!")
        assertTrue(screen.has("Pause/Play"))
        assertFalse(rule.activity.guitarlyVM.showOnBoarding)
    }
}
