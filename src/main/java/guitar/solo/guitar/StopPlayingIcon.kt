/*
 * Renders the stop icon with a fixed image and tints it from the view model's play flag, so it
 * highlights together with PlayPauseIcon. An instance serves directly as a no-argument composable
 * lambda.
 */
package guitar.solo.guitar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import guitar.solo.GuitarlyVM

internal class StopPlayingIcon(private val guitarlyVM: GuitarlyVM) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        val image: ImageVector = Icons.Filled.Stop
        // There is no separate stop flag: while play is true the tint is onPrimaryContainer, and
        // otherwise it is onPrimary.
        val tint: Color = if (guitarlyVM.play) {
            MaterialTheme.colorScheme.onPrimaryContainer
        } else {
            MaterialTheme.colorScheme.onPrimary
        }
        Icon(imageVector = image, contentDescription = "Stop playing", tint = tint)
    }
}
