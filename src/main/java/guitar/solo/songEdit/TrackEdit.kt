/*
 * Lists the view model's tracks as radio rows and marks the one whose 1-based number equals the
 * embeddedTrack of chord idx. Tapping a row writes that number with replaceTrack, marks the song
 * as needing a save, and closes the dialog. The dialog keeps no state of its own, so the selection
 * is read from the song on each composition.
 */
package guitar.solo.songEdit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import guitar.solo.GuitarlyVM
import guitar.solo.guitar.MasterTrack

/**
 * Picks which of Track01..Track12 the track card at idx embeds. A pick closes the dialog; Cancel
 * leaves the card as it was.
 */
@Composable
fun TrackEdit(vm: GuitarlyVM, idx: Int, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.width(380.dp),
            shape = RoundedCornerShape(12.dp)
        ) {
            Column(modifier = Modifier.padding(20.dp)) {
                Text("Embedded track", style = MaterialTheme.typography.titleMedium)
                // A weight with fill = false keeps the Cancel button visible when the track list
                // is taller than the dialog.
                Column(modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
                    // Track numbers follow the order of trackList, so a change in that order
                    // changes which track a stored number picks.
                    vm.trackList.forEachIndexed { i, track ->
                        // embeddedTrack counts from 1: trackList[embeddedTrack - 1] is the track played.
                        val selected = MasterTrack.song.chordScale[idx].embeddedTrack == i + 1
                        // Tapping the row that is already marked still rewrites the same number
                        // and marks the song as changed.
                        Row(
                            modifier = Modifier.fillMaxWidth().selectable(selected = selected, onClick = {
                                vm.replaceTrack(idx, i + 1)
                                // replaceTrack does not mark the song changed, so onDismiss would not save it.
                                vm.needToSave = true
                                onDismiss()
                            }),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(selected = selected, onClick = null)
                            Text(track.name)
                        }
                    }
                }
                // Cancel and a dismissal outside the dialog both just close it and write nothing.
                Button(onClick = { onDismiss() }, modifier = Modifier.fillMaxWidth()) {
                    Text("Cancel")
                }
            }
        }
    }
}
