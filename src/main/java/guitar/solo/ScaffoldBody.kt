/*
 * Fills the scaffold's content slot by applying the Scaffold's inner padding to a Surface, which
 * then hosts NavHostContent.
 */
package guitar.solo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

class ScaffoldBody(private val navController: NavHostController, private val vm: GuitarlyVM) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // The padding keeps the navigation content clear of the top bar when one is shown.
        Surface(Modifier.padding(it), content = { NavHostContent(navController, vm)() })
    }
}
