/*
 * Sets up the edge-to-edge Compose UI inside a theme whose dark and dynamic colour settings come
 * from the activity-scoped view model, then shows either onboarding or the main app.
 */
package guitar.solo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import guitar.solo.theme.MaterialTheme

class MainActivity : ComponentActivity() {
    val guitarlyVM: GuitarlyVM by viewModels() // Activity-scoped view model

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            MaterialTheme(
                darkTheme = guitarlyVM.darkTheme,
                dynamicColour = guitarlyVM.dynamicColour,
            ) {
                // The view model's flag seeds saveable state only on first composition, so the
                // choice survives rotation, and the onboarding callback clears it locally to
                // switch over to WizApp.
                var showOnBoarding by rememberSaveable { mutableStateOf(guitarlyVM.showOnBoarding) }
                if (showOnBoarding) {
                    OnBoarding(guitarlyVM = guitarlyVM) { showOnBoarding = false }
                } else {
                    WizApp(guitarlyVM = guitarlyVM)
                }
            }
        }
    }
}
