/*
 * Shows a column of five full-width buttons that insert a chord or a track next to the chord being
 * edited, or cancel. Every button ends by calling onDismiss, so the panel closes after any choice.
 * Each insert reads vm.chordInEditIdx when it is clicked, so the position follows the chord that
 * is selected at that moment. The two track buttons also set vm.trackEditDialog to true before
 * dismissing, so track editing follows the insert.
 */
package guitar.solo.songEdit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import guitar.solo.GuitarlyVM
import guitar.solo.R

internal class AddChordContent(private val vm: GuitarlyVM, private val onDismiss : () -> Unit) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(20.dp).height(300.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // "Before" passes the current index unchanged, while "after" passes index+1; with
            // chordInEditIdx 2 they pass 2 and 3, and chordInEditIdx stays 2 in both cases.
            Button(onClick={
                vm.addChord(vm.chordInEditIdx)
                onDismiss()
            }, modifier= Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.add_chord_before))
            }
            Button(onClick={
                vm.addChord(vm.chordInEditIdx+1)
                onDismiss()
            }, modifier= Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.add_chord_after))
            }
            Spacer(modifier = Modifier.height(40.dp))
            // Passes the current index unchanged and leaves chordInEditIdx as it was.
            Button(onClick={
                vm.addTrack(vm.chordInEditIdx)
                vm.trackEditDialog = true
                onDismiss()
            }, modifier= Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.add_track_before))
            }
            // Unlike the chord-after button, this one advances chordInEditIdx itself before
            // calling addTrack, so index 2 becomes 3, addTrack gets 3, and the edit index is left
            // at 3 after the click.
            Button(onClick={
                vm.chordInEditIdx++
                vm.addTrack(vm.chordInEditIdx)
                vm.trackEditDialog = true
                onDismiss()
            }, modifier= Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.add_track_after))
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Cancel only closes the panel and leaves vm untouched.
            Button(onClick={
                onDismiss()
            }, modifier= Modifier.fillMaxWidth()) {
                Text(stringResource(id = R.string.cancel))
            } // Button
        }
    }
}
