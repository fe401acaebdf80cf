/*
 * Wraps Navigation as an invokable composable, passing the controller and view model straight
 * through.
 */
package guitar.solo

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class NavHostContent(
    private val navController: NavHostController,
    private val vm: GuitarlyVM
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Navigation(navController, vm)
}
