/*
 * Draws the filled add-circle icon for a track card, with 4 dp of end padding and the content
 * description "Add track".
 */
package guitar.solo.songEdit

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Add Track [Icon]
 */
internal class TrackCardAddIcon(private val currentChord: Boolean) {
    @Composable
    operator fun invoke() {
        // The tint depends only on currentChord: true gives MaterialTheme's onPrimaryContainer
        // color and false gives onSurfaceVariant, both read at composition.
        Icon(
            imageVector = Icons.Filled.AddCircle,
            contentDescription = "Add track",
            modifier = Modifier.padding(end = 4.dp),
            tint =
                if (currentChord) MaterialTheme.colorScheme.onPrimaryContainer
                else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
