/*
 * Suspends until the given drawer state has finished closing the drawer.
 */
package guitar.solo

import androidx.compose.material3.DrawerState

suspend fun closeDrawerAction(drawerState: DrawerState) {
    drawerState.close()
}
