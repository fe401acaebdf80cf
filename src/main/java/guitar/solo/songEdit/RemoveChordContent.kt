/*
 * Renders the body of a remove-chord confirmation as a padded column of two full-width buttons.
 * Confirming calls vm.removeChordAt(vm.chordInEditIdx) and then onDismiss. Cancelling calls only
 * onDismiss.
 */
package guitar.solo.songEdit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import guitar.solo.GuitarlyVM
import guitar.solo.guitar.MasterTrack

internal class RemoveChordContent(private val vm:GuitarlyVM, private val onDismiss:()->Unit){
    @Composable
    operator fun invoke(){
        Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start){

            /**
             * Remove chord
             */
            Button(onClick = { vm.removeChordAt(vm.chordInEditIdx);onDismiss() }, modifier = Modifier.fillMaxWidth()){
                // The label reads chordScale at chordInEditIdx, so that index must be in range
                // whenever this composes. An entry whose embeddedTrack is above zero gets the
                // embedded-track prompt; otherwise the chord is used, e.g. chord Am gives "Remove
                // Am?".
                Text(if (MasterTrack.song.chordScale[vm.chordInEditIdx].embeddedTrack>0) "Remove embedded track?"
                else "Remove " + MasterTrack.song.chordScale[vm.chordInEditIdx].chord + "?")
            }

            /**
             * Cancel
             */
            Button(onClick = { onDismiss() }, modifier = Modifier.fillMaxWidth()){
                Text("Cancel")
            }

        }
    }
}
