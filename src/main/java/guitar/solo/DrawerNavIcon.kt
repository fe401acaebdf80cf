/*
 * Renders the drawer's menu button, which launches a coroutine in the given scope on each click.
 */
package guitar.solo

import androidx.compose.material3.DrawerState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerNavIcon(private val scope: CoroutineScope, private val state: DrawerState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember keeps the click lambda across recompositions and rebuilds it only when scope or
        // state changes.
        IconButton(remember(scope, state) { { scope.launch(block = openDrawerBlock(state)) } }, content = ShellContent.menuIcon)
    }
}
