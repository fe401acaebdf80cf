/*
 * Wraps the navigation drawer body in a Material 3 modal drawer sheet and passes items, view
 * model, navigation controller, scope and drawer state unchanged to DrawerSheetContent.
 */
package guitar.solo

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import guitar.solo.navigationDrawer.NavDrawerItem
import kotlinx.coroutines.CoroutineScope

@Composable
fun DrawerContent(
    items: List<NavDrawerItem>,
    vm: GuitarlyVM,
    navController: NavHostController,
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    ModalDrawerSheet {
        DrawerSheetContent(items, vm, navController, scope, drawerState)
    }
}
