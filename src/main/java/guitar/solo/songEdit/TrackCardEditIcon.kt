/*
 * Draws the larger edit-track icon for a track card, tinted by whether the card belongs to the
 * current chord.
 */
package guitar.solo.songEdit

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicVideo
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Edit Track [Icon]
 */
internal class TrackCardEditIcon(private val currentChord: Boolean) {
    @Composable
    operator fun invoke() {
        // Size is applied before padding, so the icon occupies 70 dp and the glyph is drawn in the
        // 50 dp left inside 10 dp on each side. currentChord true tints it onPrimaryContainer,
        // false onSurfaceVariant.
        Icon(
            imageVector = Icons.Filled.MusicVideo,
            contentDescription = "Edit track",
            modifier = Modifier
                .size(70.dp)
                .padding(10.dp),
            tint =
                if (currentChord) MaterialTheme.colorScheme.onPrimaryContainer
                else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
