/*
 * Draws the tune icon, described as "Mixer", in the theme's onPrimary colour. An instance serves
 * directly as a composable content lambda.
 */
package guitar.solo.guitar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal class MixerIcon : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Icon(imageVector = Icons.Filled.Tune, contentDescription = "Mixer", tint = MaterialTheme.colorScheme.onPrimary)
    }
}
