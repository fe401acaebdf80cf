package guitar.solo

import androidx.compose.runtime.Composable
import guitar.solo.onBoarding.OnboardingUI

/**
 * "Got it!" turns the introduction off for later starts (Settings' "Show introduction on start up."
 * turns it back on); "Skip" only leaves it this time.
 */
@Composable
fun OnBoarding(guitarlyVM: GuitarlyVM, onDone: () -> Unit) {
    OnboardingUI(
        onGotItClicked = {
            guitarlyVM.setOnBoard(false)
            onDone()
        },
        onSkipClicked = onDone
    )
}
