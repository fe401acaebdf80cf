package guitar.solo.navigationDrawer

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Draws the vector icon if set, otherwise the drawable resource; with both null nothing is drawn.
 * Selected items are tinted inversePrimary, others onSurface.
 */
@Composable
fun NavigationIcon(
    item: NavDrawerItem,
    selected: Boolean
) {
    val imageVector = item.icon
    if (imageVector != null) {
        val color = if (selected) {
            MaterialTheme.colorScheme.inversePrimary
        } else {
            MaterialTheme.colorScheme.onSurface
        }

        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier.padding(start = 0.dp, top = 0.dp,end = 4.dp, bottom = 0.dp),
            tint = color
        )
    } else {
        val painter = item.iconId
        if (painter != null) {
            val imagePainter = painterResource(painter)
            val color = if (selected) {
                MaterialTheme.colorScheme.inversePrimary
            } else {
                MaterialTheme.colorScheme.onSurface
            }

            // Icon sizes a painter by its intrinsic size, so the resource icon is pinned to 24dp
            // wide; the vector branch sets no width.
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
