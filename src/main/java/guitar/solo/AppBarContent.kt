/*
 * Builds the scaffold's top bar as an invokable composable, emitting a TopAppBar whose title is an
 * AppBarTitle built from the view model and whose navigation icon is a DrawerNavIcon.
 */
package guitar.solo

import android.content.res.Configuration
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

class AppBarContent(
    private val configuration: Configuration,
    private val vm: GuitarlyVM,
    private val scope: CoroutineScope,
    private val state: DrawerState
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // The top bar is only shown on screens taller than 600dp.
        if (configuration.screenHeightDp > 600) {
            // A height of exactly 600dp still hides the bar, and the drawer icon reuses the
            // caller's scope and drawer state.
            TopAppBar(title = { AppBarTitle(vm)() }, navigationIcon = { DrawerNavIcon(scope, state)() })
        }
    }
}
