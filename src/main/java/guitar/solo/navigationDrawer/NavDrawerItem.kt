package guitar.solo.navigationDrawer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Article
import androidx.compose.material.icons.outlined.Handshake
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import guitar.solo.R

/**
 * Each entry sets exactly one of icon or iconId and leaves the other null, so whatever draws it
 * must handle both cases.
 */
sealed class NavDrawerItem(
    val route: String,
    val icon: ImageVector?,
    val iconId: Int?,
    val title: String,
) {
    /**
     * Home is the only entry drawn from a drawable resource rather than a vector icon.
     */
    object Home : NavDrawerItem(
        route = "guitar",
        icon = null,
        iconId = R.drawable.ic_gtr_icon,
        title = "Guitar"
    )

    object Music : NavDrawerItem(
        route = "tracks",
        icon = Icons.Outlined.MusicNote,
        iconId = null,
        title = "Tracks"
    )

    object Privacy : NavDrawerItem(
        route = "privacy",
        icon = Icons.AutoMirrored.Outlined.Article,
        iconId = null,
        title = "Privacy Policy"
    )

    object Professional : NavDrawerItem(
        route = "professional",
        icon = Icons.Outlined.Handshake,
        iconId = null,
        title = "Professional"
    )

    object Settings : NavDrawerItem(
        route = "settings",
        icon = Icons.Outlined.Settings,
        iconId = null,
        title = "Settings"
    )
}
