/*
 * Draws an item's navigation icon and marks it selected when its list index equals
 * vm.selectedMenuItemIndex.
 */
package guitar.solo

import androidx.compose.runtime.Composable
import guitar.solo.navigationDrawer.NavDrawerItem
import guitar.solo.navigationDrawer.NavigationIcon

@Composable
fun NavItemIconContent(
    item: NavDrawerItem,
    index: Int,
    vm: GuitarlyVM
) {
    NavigationIcon(
        item = item,
        selected = index == vm.selectedMenuItemIndex
    )
}
