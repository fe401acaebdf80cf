/*
 * Renders the play/pause icon, where the view model's single play flag drives both the image and
 * the tint. An instance serves directly as a no-argument composable lambda.
 */
package guitar.solo.guitar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import guitar.solo.GuitarlyVM

internal class PlayPauseIcon(private val guitarlyVM: GuitarlyVM) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // While play is true the image is Pause; otherwise it is PlayArrow.
        val image: ImageVector = if (guitarlyVM.play) {
            Icons.Filled.Pause
        } else {
            Icons.Filled.PlayArrow
        }

        // The same flag picks the tint: onPrimaryContainer while playing and onPrimary otherwise.
        // StopPlayingIcon uses the same rule, so both icons change color together.
        val tint: Color = if (guitarlyVM.play) {
            MaterialTheme.colorScheme.onPrimaryContainer
        } else {
            MaterialTheme.colorScheme.onPrimary
        }
        Icon(imageVector = image, contentDescription = "Pause/Play", tint = tint)
    }
}
