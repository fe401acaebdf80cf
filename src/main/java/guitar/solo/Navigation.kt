/*
 * Maps each route name to its screen inside one NavHost and hands every screen the shared view
 * model. The song list also gets the nav controller. An unknown route has no destination here.
 */
package guitar.solo

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import guitar.solo.billing.ProfessionalScreen
import guitar.solo.guitar.ExerciseScreen
import guitar.solo.preferences.SettingsScreen
import guitar.solo.songs.SongList

/**
 * Routes match NavDrawerItem's; "guitar" is the start destination.
 */
@Composable
fun Navigation(navController: NavHostController, vm: GuitarlyVM) {
    NavHost(navController = navController, startDestination = "guitar") {
        composable("guitar") { ExerciseScreen(vm) }
        composable("tracks") { SongList(navController, vm) }
        // The privacy screen's content comes from ShellContent.privacyRoute rather than from a
        // lambda written here.
        composable("privacy", content = ShellContent.privacyRoute)
        composable("professional") { ProfessionalScreen(vm) }
        composable("settings") { SettingsScreen(vm) }
    }
}
