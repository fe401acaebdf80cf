/*
 * Draws the library-music icon in the theme's onPrimary colour. Because the class is a composable
 * function type, an instance can be passed anywhere a content lambda is expected.
 */
package guitar.solo.guitar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Opens the chord/scale dialog from the inflated controller.
 */
internal class ChordScaleIcon : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Icon(imageVector = Icons.Filled.LibraryMusic, contentDescription = "Chord", tint = MaterialTheme.colorScheme.onPrimary)
    }
}
