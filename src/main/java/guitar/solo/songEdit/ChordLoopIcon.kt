/*
 * Draws the loop icon for the chord at idx, choosing RepeatOn when that chord's loop flag is set
 * and Repeat otherwise. The tint follows the same currentChord rule as the add and delete icons.
 */
package guitar.solo.songEdit

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.RepeatOn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import guitar.solo.guitar.MasterTrack

internal class ChordLoopIcon(private val idx:Int, private val currentChord:Boolean) {
    @Composable
    operator fun invoke() {
        Icon(
            if (MasterTrack.song.chordScale[idx].loop) {
                Icons.Default.RepeatOn
            } else {
                Icons.Default.Repeat
            },
            "Loop chord",
            modifier = Modifier.padding(end = 4.dp),
            tint=if(currentChord) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
