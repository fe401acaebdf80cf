/*
 * Draws the filled delete icon with 4dp end padding and "Delete chord" as its content description.
 * It is tinted onPrimaryContainer for the current chord and onSurfaceVariant for any other chord,
 * the same rule as the add icon.
 */
package guitar.solo.songEdit

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ChordDeleteIcon(private val currentChord: Boolean) {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.Default.Delete,
            "Delete chord",
            modifier = Modifier.padding(end = 4.dp),
            tint=if(currentChord) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
