/*
 * Builds the exercise screen with Jetpack Compose. It picks a tablet or compact layout by screen
 * width, and each layout puts either the song editor or the instrument above a transport
 * controller whose height animates between collapsed and inflated. The controller reads and sets
 * boolean flags on the shared GuitarlyVM to open dialogs, switch the editor and inflate itself.
 * Each dialog's dismiss lambda clears its own flag, and three of them call saveTrack first. The
 * inflated part shows the current chord and scale and the song or YouTube name, and opens the
 * YouTube link with a view intent.
 */
package guitar.solo.guitar

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import guitar.solo.GuitarlyVM
import guitar.solo.songEdit.ChordEdit
import guitar.solo.songEdit.SongEditor
import guitar.solo.songEdit.TrackEdit
import guitar.solo.songEdit.RemoveChord
import guitar.solo.songEdit.AddChord

@SuppressLint("ResourceType")
@Composable
fun ExerciseScreen(guitarlyVM: GuitarlyVM) {
    // An empty platform View with keepScreenOn set keeps the display awake while it is attached.
    // The chosen layout below adds another such view, so both hold the flag while this screen is
    // shown.
    AndroidView(factory = { ctx ->
        val view = View(ctx)
        view.keepScreenOn = true
        view
    })
    val config = LocalConfiguration.current
    // The threshold is 600 dp of width. For example, a 411 dp phone gets the compact layout and an
    // 800 dp tablet gets the tablet layout. The return just yields the Unit of whichever branch
    // runs.
    return if (config.screenWidthDp >= 600) {
        TabletExerciseScreen(guitarlyVM)
    } else {
        CompactExerciseScreen(guitarlyVM)
    }
}

@SuppressLint("ResourceType")
@Composable
fun TabletExerciseScreen(guitarlyVM: GuitarlyVM) {
    AndroidView(factory = { ctx ->
        val view = View(ctx)
        view.keepScreenOn = true
        view
    })
    // The inflated height is 160 dp here and 170 dp in the compact layout. The collapsed height is
    // 72 dp in both.
    val controllerHeight = if (guitarlyVM.inflatedController) 160.dp else 72.dp
    // When inflatedController changes, the target changes and animateDpAsState moves the value
    // there over several frames. The controller row follows the animated value, so it slides
    // instead of jumping.
    val animatedControllerHeight by animateDpAsState(
        controllerHeight,
        label = "Controller Height",
    )

    Row(modifier = Modifier
        .padding(4.dp)
        .fillMaxHeight()) {
        // The mixer card sits at the left of the row, and the card after it fills the remaining
        // width.
        MixerCard(guitarlyVM)
        Card(
            modifier = Modifier
                .padding(4.dp)
                .fillMaxHeight()
                .fillMaxWidth(),
            shape = MaterialTheme.shapes.large,
            colors = CardDefaults.elevatedCardColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerLow
            )
        ) {
            // Card content is laid out as a column, so weight(1f) gives this row all the height
            // left after the controller row takes its animated fixed height.
            Row(modifier = Modifier.weight(1f)) {
                // The same songEditor flag is flipped by the edit button in Controller, which
                // swaps this area between the editor and the instrument.
                if (guitarlyVM.songEditor) {
                    SongEditor(guitarlyVM)
                } else {
                    Instrument(guitarlyVM)
                }
            }
            Row(modifier = Modifier.height(animatedControllerHeight)) {
                Controller(guitarlyVM)
            }
        }
    }
}

@SuppressLint("ResourceType")
@Composable
fun CompactExerciseScreen(vm: GuitarlyVM) {
    AndroidView(factory = { ctx ->
        val view = View(ctx)
        view.keepScreenOn = true
        view
    })
    val controllerHeight = if (vm.inflatedController) 170.dp else 72.dp
    val animatedControllerHeight by animateDpAsState(
        controllerHeight,
        label = "controller height",
    )
    Column(modifier = Modifier
        .padding(2.dp)
        .fillMaxHeight()) {
        // This is the only weighted child, so any positive weight gives it all the height the
        // controller leaves. A weight of 50 acts the same as 1.
        Row(modifier = Modifier.weight(50f)) {
            if (vm.songEditor) {
                SongEditor(vm)
            } else {
                Instrument(vm)
            }
        }
        Row(modifier = Modifier.height(animatedControllerHeight)) {
            Controller(vm)
        }
    }
}

@Composable
fun Controller(guitarlyVM: GuitarlyVM) {
    // The context is read here during composition because onClick lambdas are not composable and
    // cannot read LocalContext themselves. InflatedController receives it for starting the link
    // intent.
    val context = LocalContext.current

    // --------------------------------------------------------
    // Dialogs
    if (guitarlyVM.mixerDialog) {
        // Each dialog is composed only while its flag is true. Clearing the flag in the dismiss
        // lambda removes it on the next recomposition. The mixer, track and chord dialogs call
        // saveTrack before clearing their flag.
        MixerDialog(guitarlyVM) {
            guitarlyVM.saveTrack()
            guitarlyVM.mixerDialog = false
        }
    }
    if (guitarlyVM.chordEditDialog) {
        // ChordEdit, RemoveChord and AddChord only clear their flag here, with no saveTrack call.
        ChordEdit(guitarlyVM) { guitarlyVM.chordEditDialog = false }
    }
    if (guitarlyVM.trackEditDialog) {
        // The index is read at composition time and passed as a plain value. TrackEdit therefore
        // works with the chordInEditIdx current when the dialog is composed.
        val playingTrackChordIdx = guitarlyVM.chordInEditIdx
        TrackEdit(guitarlyVM, playingTrackChordIdx) {
            guitarlyVM.saveTrack()
            guitarlyVM.trackEditDialog = false
        }
    }
    if (guitarlyVM.chordDialog) {
        ScaleDialog(guitarlyVM) {
            guitarlyVM.saveTrack()
            guitarlyVM.chordDialog = false
        }
    }
    if (guitarlyVM.removeChordDialog) {
        RemoveChord(guitarlyVM) { guitarlyVM.removeChordDialog = false }
    }
    if (guitarlyVM.addChordDialog) {
        AddChord(guitarlyVM) { guitarlyVM.addChordDialog = false }
    }

    // --------------------------------------------------------
    Surface(
        Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.primary,
        ) {
        // surface color fills entire background

        Column(
            verticalArrangement = Arrangement.SpaceEvenly
        ) {

            //------ chord chart  ------------------------------------------
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(27.dp)) {
                // The chord chart gets a fixed 27 dp strip above the transport bar.
                DrawChordChart(guitarlyVM)
            }

            //------ controller bar  ---------------------------------------
            Row(modifier = Modifier
                .padding(horizontal = 10.dp)
                .height(50.dp),
                verticalAlignment = Alignment.CenterVertically, // of one row
            ) {

                //------ transport play ------------------------------------
                IconButton(
                    onClick = { guitarlyVM.onPlay() },
                    modifier = Modifier
                        .weight(1f)
                        .size(48.dp)
                ) {
                    // Each icon helper returns a composable function, and the trailing () invokes
                    // it inside the button. The same pattern is used for every icon below.
                    PlayPauseIcon(guitarlyVM)()
                }

                //------ transport stop ------------------------------------
                IconButton(
                    onClick = { guitarlyVM.onStop() },
                    modifier = Modifier
                        .weight(1f)
                        .size(48.dp)
                ) {
                    StopPlayingIcon(guitarlyVM)()
                }

                //------ bar:beat ------------------------------------------
                Text(
                    "${guitarlyVM.currBar}:${guitarlyVM.currBeat}",
                    modifier = Modifier
                        .weight(3f),
                    style = MaterialTheme.typography.titleMedium,
                )

                //------ edit song -----------------------------------------
                IconButton(
                    onClick = { guitarlyVM.songEditor = !guitarlyVM.songEditor },
                    modifier = Modifier
                        .weight(1f)
                        .size(48.dp)
                ) {
                    SongEditorIcon(guitarlyVM)()
                }

                //------ note / chord  -------------------------------------
                if (!guitarlyVM.songEditor) {
                    // The note option button exists only while the song editor is off, so the
                    // remaining weighted items share its space when the editor is on.
                    IconButton(
                        onClick = { guitarlyVM.displayNoteOption() },
                        modifier = Modifier.weight(1f)
                    ) {
                        NoteOptionsIcon(guitarlyVM)()
                    }
                }

                //------ mixer  --------------------------------------------
                IconButton(
                    onClick = { guitarlyVM.mixerDialog = true },
                    modifier = Modifier.size(48.dp)
                ) {
                    // The mixer button has no weight and keeps a fixed 48 dp. The weighted items
                    // split only the width left after it.
                    MixerIcon()()
                }

                //------ inflate  ------------------------------------------
                IconButton(
                    onClick = {
                        guitarlyVM.onInflated()
                    },
                    modifier = Modifier
                        .weight(1f)
                        .size(48.dp)
                        .wrapContentWidth(Alignment.End)
                ) {
                    // wrapContentWidth(Alignment.End) pushes the icon to the right edge of its
                    // weighted slot.
                    ExpandChordEditIcon(guitarlyVM)()
                }
            }

            //------ controller bar inflated  ------------------------------
            if (guitarlyVM.inflatedController) {
                // The inflated rows are composed only while the flag is true. The enclosing row's
                // height animates at the same time in the screen layouts.
                InflatedController(guitarlyVM, context)
            }
        }
    }
}

// --------------------------------------------------------------------------------
// --------------------------------------------------------------------------------
@Composable
fun InflatedController(vm: GuitarlyVM, context: Context) {
    Column(
        verticalArrangement = Arrangement.SpaceEvenly,
        modifier = Modifier.padding(start = 12.dp)
    ) {

        //------ chord/scale selector -----------------------
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Exercise songs show the name of the exercise attached to the playing chord scale.
            // Other songs show vm.scale beside the chord.
            Text(
                text = if (vm.song.isExercise) vm.chord + "   " + vm.playingChordScale.exercise?.name
                else vm.chord + "   " + vm.scale,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Start
            )
            // indexOf returns -1 when the playing chord scale is not in
            // MasterTrack.song.chordScale. coerceAtLeast(0) maps that to the first entry, so -1
            // becomes 0. Setting chordDialog then makes Controller compose ScaleDialog.
            IconButton(
                // The dialog edits the chord at chordInEditIdx: the one shown beside this icon.
                onClick = { vm.chordInEditIdx = MasterTrack.song.chordScale.indexOf(vm.playingChordScale).coerceAtLeast(0); vm.chordDialog = true },
                modifier = Modifier
                    .size(48.dp)
            ) {
                ChordScaleIcon()()
            }
        }

        // link to song name / youtube
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,

            ) {
            // The name check reads vm.song, while the fallback title is taken from
            // MasterTrack.song.
            if (vm.song.youTubeName.isNullOrEmpty()) { // Show the song name when there is no YouTube name
                Text(
                    text = MasterTrack.song.name,
                    style = MaterialTheme.typography.titleMedium,
                )
            } else {
                Text(
                    text = vm.song.youTubeName.toString(),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            if (!MasterTrack.song.youTube.isNullOrEmpty()) { // Only show the YouTube link when the song has one
                // An ACTION_VIEW intent with the parsed URI lets the system choose the app that
                // opens it. ContextCompat.startActivity is called with no options bundle, using
                // the context captured in Controller.
                IconButton(
                    onClick = {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(MasterTrack.song.youTube)
                        )
                        ContextCompat.startActivity(context, intent, null)
                    },
                    modifier = Modifier
                        .size(48.dp)
                ) {
                    YouTubeIcon()()
                }
            }
        }
    }
}


// ===========================================================================================
// ===========================================================================================
//------ chord / scale select dialog ---
@Composable
private fun ScaleDialog(guitarlyVM: GuitarlyVM, onDismiss: () -> Unit) {
    // remember keeps this state across recompositions while the dialog stays in composition.
    // Because Controller drops the dialog when chordDialog is cleared, each reopening starts again
    // from MasterTrack.song.isExercise. The MutableState itself is passed on so ScaleDialogContent
    // can read and change it.
    val isExercise = remember { mutableStateOf(MasterTrack.song.isExercise) }

    // onDismissRequest fires on a back press or a tap outside the dialog. It runs the same lambda
    // Controller supplies, which calls saveTrack and clears chordDialog.
    Dialog(onDismissRequest = onDismiss) {
        // The card has a fixed width of 260 dp and rounded 12 dp corners, and the dialog is sized
        // to fit it.
        Card(
            modifier = Modifier
                .padding(8.dp)
                .width(260.dp),
            shape = RoundedCornerShape(12.dp),
        ) {
            ScaleDialogContent(guitarlyVM, isExercise, onDismiss)
        }
    }
}
