/*
 * Assembles the screen's Scaffold, with AppBarContent in the top bar slot and ScaffoldBody in the
 * content slot. Drawer scope and state reach only the top bar, the nav controller reaches only the
 * body, and the view model reaches both.
 */
package guitar.solo

import android.content.res.Configuration
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class ScaffoldContent(
    private val configuration: Configuration,
    private val vm: GuitarlyVM,
    private val scope: CoroutineScope,
    private val state: DrawerState,
    private val navController: NavHostController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each recomposition creates fresh wrapper objects for both slots.
        Scaffold(
            topBar = { AppBarContent(configuration, vm, scope, state)() },
            content = { ScaffoldBody(navController, vm)(it) }
        )
    }
}
