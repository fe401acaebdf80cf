/*
 * Holds composable lambdas kept as shared values: one draws the default menu icon, the other
 * renders the privacy screen as a navigation destination that ignores its back stack entry.
 */
package guitar.solo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import guitar.solo.navigationDrawer.PrivacyScreen

internal object ShellContent {
    internal val menuIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Menu, contentDescription = "Menu")
    }

    internal val privacyRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PrivacyScreen()
    }
}
