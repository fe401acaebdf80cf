/*
 * Builds the top level of the app: a modal navigation drawer laid over the scaffold. One nav
 * controller, one coroutine scope and one drawer state are created here and shared by the drawer
 * content and the scaffold. So a drawer pick and the scaffold's own controls open, close and
 * navigate the same objects.
 */
package guitar.solo

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.compose.rememberNavController
import guitar.solo.navigationDrawer.NavDrawerItem

/**
 * The drawer's item order is the index kept in selectedMenuItemIndex; Home (0) is "guitar".
 */
@Composable
fun WizApp(guitarlyVM: GuitarlyVM) {
    val items = listOf(
        NavDrawerItem.Home,
        NavDrawerItem.Music,
        NavDrawerItem.Privacy,
        NavDrawerItem.Professional,
        NavDrawerItem.Settings
    )
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Read once per composition and passed on as a plain value, so the scaffold sees the current
    // configuration.
    val configuration = LocalConfiguration.current
    ModalNavigationDrawer(
        drawerContent = { DrawerContent(items, guitarlyVM, navController, scope, drawerState) },
        drawerState = drawerState,
        content = { ScaffoldContent(configuration, guitarlyVM, scope, drawerState, navController)() }
    )
}
