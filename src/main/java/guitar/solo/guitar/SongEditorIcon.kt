/*
 * Renders the song editor icon with a fixed image; only its tint reflects the view model's
 * songEditor flag. An instance serves directly as a no-argument composable lambda.
 */
package guitar.solo.guitar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import guitar.solo.GuitarlyVM

internal class SongEditorIcon(private val guitarlyVM: GuitarlyVM) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The AutoMirrored variant flips horizontally in right-to-left layouts.
        val image: ImageVector = Icons.AutoMirrored.Outlined.OpenInNew
        // True gives onPrimaryContainer and false gives onPrimary, the same highlight pair the
        // playback icons use.
        val tint: Color = if (guitarlyVM.songEditor) {
            MaterialTheme.colorScheme.onPrimaryContainer
        } else {
            MaterialTheme.colorScheme.onPrimary
        }
        Icon(imageVector = image, contentDescription = "Song Editor", tint = tint)
    }
}
