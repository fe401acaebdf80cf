/*
 * Renders the note-options icon, picking one of three images from the view model's integer
 * displayNoteOption. An instance serves directly as a no-argument composable lambda.
 */
package guitar.solo.guitar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.PanToolAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import guitar.solo.GuitarlyVM

internal class NoteOptionsIcon(private val guitarlyVM: GuitarlyVM) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Only 0 and 1 have their own images. Every other value, including negatives and anything
        // above 2, falls to PanToolAlt, so for example 2 and 7 look the same.
        val image: ImageVector = when (guitarlyVM.displayNoteOption) {
            0 -> Icons.Filled.MusicNote
            1 -> Icons.Outlined.Info
            else -> Icons.Outlined.PanToolAlt
        }
        Icon(
            imageVector = image,
            contentDescription = "Note options",
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
