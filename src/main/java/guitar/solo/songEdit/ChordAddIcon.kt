/*
 * Draws the filled add-circle icon with 4dp end padding and "Add chord" as its content
 * description. The tint is onPrimaryContainer when currentChord is true, otherwise
 * onSurfaceVariant.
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

internal class ChordAddIcon(private val currentChord:Boolean) {
    @Composable
    operator fun invoke() {
        // The tint is read from MaterialTheme, so the icon follows the active colour scheme.
        Icon(
            Icons.Default.AddCircle,
            "Add chord",
            modifier = Modifier.padding(end = 4.dp),
            tint=if(currentChord) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
