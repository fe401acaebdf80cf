package guitar.solo

import androidx.compose.material3.DrawerState

/**
 * Suspends until the drawer finishes opening, so call it from a coroutine.
 */
suspend fun openDrawerAction(drawerState: DrawerState) {
    drawerState.open()
}
