/*
 * Shows a settings screen with three switches for GuitarlyVM's dynamic colour, dark theme and
 * on-boarding flags. Each switch reads a local saveable copy of its flag. Each toggle passes the
 * new value to the matching view-model setter and then updates that local copy.
 */
package guitar.solo.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import guitar.solo.GuitarlyVM

@Composable
fun SettingsScreen(guitarlyVM: GuitarlyVM) {
    // The initial values are read from the view model only when this state is first created; after
    // a recreation, the saved values are restored instead of re-read, so a flag changed elsewhere
    // is not picked up here.
    val onBoardState = rememberSaveable { mutableStateOf(guitarlyVM.showOnBoarding) }
    val darkState = rememberSaveable { mutableStateOf(guitarlyVM.darkTheme) }
    val dynamicState = rememberSaveable { mutableStateOf(guitarlyVM.dynamicColour) }

    // Lays out the heading and the three rows from the top-left, inset by 20dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Settings",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineMedium
        )

        Row(
            modifier = Modifier.padding(2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Use Android Colors? ",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            // The switch's `checked` reads only `dynamicState`, so the local assignment after
            // `setDynamic` is what moves the switch; without it the view model would change but
            // the switch would stay where it was.
            Switch(
                checked = dynamicState.value,
                onCheckedChange = { checked ->
                    guitarlyVM.setDynamic(checked)
                    dynamicState.value = checked
                }
            )
        }

        Row(
            modifier = Modifier.padding(2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Dark Theme? ",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            // This follows the same pattern as the colour switch, with `setDark` first and then
            // the local state.
            Switch(
                checked = darkState.value,
                onCheckedChange = { checked ->
                    guitarlyVM.setDark(checked)
                    darkState.value = checked
                }
            )
        }

        Row(
            modifier = Modifier.padding(2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Show introduction on start up.",
                color =  MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            // This follows the same pattern for the introduction flag, with `setOnBoard` first and
            // then the local state.
            Switch(
                checked = onBoardState.value,
                onCheckedChange = { checked ->
                    guitarlyVM.setOnBoard(checked)
                    onBoardState.value = checked
                }
            )
        }
    }
}
