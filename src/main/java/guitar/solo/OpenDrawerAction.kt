package guitar.solo

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the drawer finishes opening, so call it from a coroutine.
 */
suspend fun openDrawerAction(drawerState: DrawerState) {
    drawerState.open()
}

/**
 * The block DrawerNavIcon launches to open the drawer.
 */
fun openDrawerBlock(state: DrawerState): suspend CoroutineScope.() -> Unit = { openDrawerAction(state) }
