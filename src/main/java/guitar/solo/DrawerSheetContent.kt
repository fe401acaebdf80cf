/*
 * Builds the drawer's contents inside the sheet's column: a logo row, a divider and a spacer, then
 * a scrollable list with one NavigationDrawerItem for each entry in items. Selection comes from
 * vm.selectedMenuItemIndex, which is compared with each item's list position to set both the item
 * highlight and its icon through NavItemIconContent. A click navigates to the item's route and
 * stores its index in the view model. It then closes the drawer by launching on the supplied
 * scope, because closing suspends and the click handler cannot.
 */
package guitar.solo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import guitar.solo.navigationDrawer.LogoText
import guitar.solo.navigationDrawer.NavDrawerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.DrawerSheetContent(
    items: List<NavDrawerItem>,
    vm: GuitarlyVM,
    navController: NavHostController,
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LogoText()
    }

    HorizontalDivider(
        modifier = Modifier.padding(bottom = 10.dp),
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.onSurface
    )

    Spacer(modifier = Modifier.height(16.dp))

    // The scroll position is remembered across recompositions, so a long item list keeps its
    // offset while the drawer stays composed.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start // Ensure the column aligns its children to the start
    ) {
        items.forEachIndexed { index, item ->
            NavigationDrawerItem(
                label = {
                    NavItemLabel(item)
                },
                selected = index == vm.selectedMenuItemIndex,
                onClick = {
                    navController.navigate(item.route)
                    vm.selectedMenuItemIndex = index
                    scope.launch {
                        closeDrawerAction(drawerState)
                    }
                },
                modifier = Modifier.padding(NavigationDrawerItemDefaults.ItemPadding),
                icon = {
                    NavItemIconContent(item, index, vm)
                }
            )
        }
    }
}
