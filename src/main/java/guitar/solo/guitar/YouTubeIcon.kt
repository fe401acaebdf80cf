/*
 * Draws the outlined video icon, described as "YouTube", in the theme's onPrimary colour. Like the
 * other icon classes, an instance is itself a composable content lambda.
 */
package guitar.solo.guitar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.OndemandVideo
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal class YouTubeIcon : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Icon(imageVector = Icons.Outlined.OndemandVideo, contentDescription = "YouTube", tint = MaterialTheme.colorScheme.onPrimary)
    }
}
