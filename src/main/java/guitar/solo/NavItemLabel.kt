/*
 * Shows a navigation drawer item's title as plain text, used as its label.
 */
package guitar.solo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import guitar.solo.navigationDrawer.NavDrawerItem

@Composable
fun NavItemLabel(item: NavDrawerItem) {
    Text(text = item.title)
}
