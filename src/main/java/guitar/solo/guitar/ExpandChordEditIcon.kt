/*
 * Renders the chord/scale edit toggle icon from the view model's inflatedController flag. An
 * instance serves directly wherever a composable lambda with no arguments is expected.
 */
package guitar.solo.guitar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import guitar.solo.GuitarlyVM

internal class ExpandChordEditIcon(private val guitarlyVM: GuitarlyVM) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // True shows ExpandMore (downward arrow) and false shows ExpandLess (upward arrow); the
        // tint stays onPrimary in both cases.
        Icon(
            imageVector = if (guitarlyVM.inflatedController) Icons.Outlined.ExpandMore else Icons.Outlined.ExpandLess,
            contentDescription = "Chord/scale edit",
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
