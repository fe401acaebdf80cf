/*
 * Defines the fixed set of drawer destinations and draws the icon for each one. Each object pairs
 * a route and a title with either a vector icon or a drawable resource id. NavigationIcon tries
 * the vector first and falls back to the resource, so an item with both set shows only the vector
 * and an item with neither shows nothing. Being selected only changes the tint.
 */
package guitar.solo.navigationDrawer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Article
import androidx.compose.material.icons.outlined.Handshake
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import guitar.solo.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Being sealed, these five objects are the whole set of items; in each one exactly one of icon and
 * iconId is non-null.
 */
sealed class NavDrawerItem(
    val route: String,
    val icon: ImageVector?,
    val iconId: Int?,
    val title: String,
) {
    /**
     * Has no vector, so NavigationIcon draws it through the painterResource branch.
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

@Composable
fun NavigationIcon(
    item: NavDrawerItem,
    selected: Boolean
) {
    val imageVector = item.icon
    if (imageVector != null) {
        // Selected items take inversePrimary and all others take onSurface; the resource branch
        // below repeats this choice.
        val color = if (selected) {
            MaterialTheme.colorScheme.inversePrimary
        } else {
            MaterialTheme.colorScheme.onSurface
        }

        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier.padding(start = 0.dp, top = 0.dp,end = 4.dp, bottom = 0.dp),
            tint = color
        )
    } else {
        val iconId = item.iconId
        if (iconId != null) {
            val imagePainter = painterResource(iconId)
            val color = if (selected) {
                MaterialTheme.colorScheme.inversePrimary
            } else {
                MaterialTheme.colorScheme.onSurface
            }

            // Fixes the width at 24dp so the drawable matches the default size of the vector icons
            // instead of using its own intrinsic size.
            Icon(
                painter = imagePainter,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp , end = 4.dp, bottom = 0.dp)
                    .width(24.dp),
                tint = color
            )
        }
    }
}
