/*
 * Builds the Compose mixer for the song's sound settings: a card with a panel area on top and a
 * bar of four icon buttons. The buttons only write a panel name into guitarlyVM.showMixerInWindow.
 * Mixer reads that same string to pick the volume sliders, the tempo/gain/reverb sliders, the
 * instrument and pattern lists, or the radar view. Each slider or list change is written to
 * guitarlyVM, copied into MasterTrack.song, and sets needToSave. Gain, reverb and the three
 * instrument lists also push the new value to PlayFluidSynth straight away. The sliders are
 * ordinary horizontal Sliders turned upright by a rotation plus a layout that swaps width and
 * height.
 */
package guitar.solo.guitar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material.icons.outlined.ArrowDropUp
import androidx.compose.material.icons.outlined.CandlestickChart
import androidx.compose.material.icons.outlined.DynamicForm
import androidx.compose.material.icons.outlined.Radar
import androidx.compose.material.icons.outlined.SettingsInputComponent
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.layout
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import g9.smt.guitarSoloist.radar.RadarDisplay
import guitar.solo.GuitarlyVM
import guitar.solo.sound.getBassInstrumentList
import guitar.solo.sound.getBassPatternList
import guitar.solo.sound.getBassSoundPreset
import guitar.solo.sound.getBassSoundName
import guitar.solo.sound.getChordSoundName
import guitar.solo.sound.getChordSoundList
import guitar.solo.sound.getChordSoundPreset
import guitar.solo.sound.getDrumPatternList
import guitar.solo.sound.getLeadSoundName
import guitar.solo.sound.getLeadSoundList
import guitar.solo.sound.getLeadSoundPreset
import guitar.solo.sound.PlayFluidSynth
import kotlin.math.roundToInt

/**
 * Stacks the selected panel and the controller bar in one Box. The panel column starts at the top
 * left, and the bar is aligned to the bottom centre and drawn over it. This is why the
 * bottom-aligned slider panels keep a 60dp bottom padding: it holds them above the 44dp bar. The
 * card is fixed at 340dp wide and takes its height from the parent.
 */
@Composable
fun MixerCard(guitarlyVM: GuitarlyVM){

    Card(
        modifier = Modifier
            .padding(4.dp)
            .width(340.dp),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),

    ) {
        // fillMaxSize makes the Box take whatever height the card is given, so BottomCenter places
        // the bar at the card's bottom edge rather than right under a short panel.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Column {
                Mixer(guitarlyVM)
            }
            Row (
                modifier=Modifier.align(Alignment.BottomCenter)
            ) {
                // Composed after the panel column, so the bar draws on top wherever the two
                // overlap.
                MixerController(guitarlyVM)
            }
        }

    }

}


/**
 * Shows MixerCard centred in a fixed 450dp square inside a dialog. A dismiss request only calls
 * onDismiss, so the caller must stop composing MixerDialog for it to close.
 */
@Composable
fun MixerDialog(guitarlyVM: GuitarlyVM, onDismiss: () -> Unit){
    // Without the platform default width: in it Robolectric measures the lists' text fields
    // again on every frame and never gets idle (robolectric/robolectric#8460).
    Dialog(onDismissRequest = { onDismiss() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(modifier = Modifier
            .padding(4.dp)
            .size(450.dp), contentAlignment = Alignment.Center){
            MixerCard(guitarlyVM)
        }
    }
}

/**
 * Mixer controller
 */

@Composable
fun MixerController(guitarlyVM: GuitarlyVM) {
    // A 44dp bar in the primary colour with four buttons of equal weight. Each button selects a
    // panel by writing a fixed string into showMixerInWindow. That string must match Mixer's when
    // branches exactly, case included, or the radar panel is shown instead.
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(44.dp)
        .background(color = MaterialTheme.colorScheme.primary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        IconButton(
            onClick = {
                guitarlyVM.showMixerInWindow = "Mixer"
            },
            modifier = Modifier
                .weight(1f)
                .size(48.dp),
        ) {
            // The tint marks the current panel: onPrimaryContainer when showMixerInWindow equals
            // this button's string, onPrimary otherwise. The same comparison is repeated for each
            // of the four buttons.
            Icon(imageVector = Icons.Outlined.SettingsInputComponent,
                contentDescription = "Mixer",
                tint = if (guitarlyVM.showMixerInWindow=="Mixer") MaterialTheme.colorScheme.onPrimaryContainer
                else MaterialTheme.colorScheme.onPrimary)
        }
        IconButton(
            onClick = {
                guitarlyVM.showMixerInWindow = "SoundFX"
            },
            modifier = Modifier
                .weight(1f)
                .size(48.dp),

            ) {
            Icon(imageVector = Icons.Outlined.CandlestickChart,
                contentDescription = "SoundFx",
                tint = if (guitarlyVM.showMixerInWindow=="SoundFX") MaterialTheme.colorScheme.onPrimaryContainer
                else MaterialTheme.colorScheme.onPrimary)
        }
        // "radar" has no branch of its own in Mixer; it reaches RadarDisplay through the else
        // branch.
        IconButton(
            onClick = {
                guitarlyVM.showMixerInWindow = "radar"
            },
            modifier = Modifier
                .weight(1f)
                .size(48.dp),
        ) {
            Icon(imageVector =  Icons.Outlined.Radar,
                contentDescription = "Drum pattern",
                tint = if (guitarlyVM.showMixerInWindow=="radar") MaterialTheme.colorScheme.onPrimaryContainer
                else MaterialTheme.colorScheme.onPrimary)
        }
        IconButton(
            onClick = {
                guitarlyVM.showMixerInWindow = "Instruments"
            },
            modifier = Modifier
                .weight(1f)
                .size(48.dp),
        ) {
            Icon(imageVector = Icons.Outlined.DynamicForm,
                contentDescription = "Instruments",
                tint = if (guitarlyVM.showMixerInWindow=="Instruments") MaterialTheme.colorScheme.onPrimaryContainer
                else MaterialTheme.colorScheme.onPrimary)
        }


    }
}


/**
 * Shows the panel selected in the mixer controller
 */

@Composable
fun Mixer(guitarlyVM: GuitarlyVM) {


    // Only "Instruments", "Mixer" and "SoundFX" have their own branch. "radar" and every other
    // value, including one written from outside MixerController, fall through to RadarDisplay.
    // Since the string is read from guitarlyVM, the chosen panel is whatever the VM holds when
    // MixerCard is composed.
    when(guitarlyVM.showMixerInWindow){

        "Instruments" -> {
            // The five lists can be taller than this 350dp column, so it scrolls vertically. The
            // bottom padding is 0 here, unlike the slider panels' 60dp.
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                modifier = Modifier.padding(start=10.dp, top=10.dp, end=10.dp, bottom=0.dp)
                    .height(350.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Each of the five lists keeps its own remembered expanded flag, so opening one
                // dropdown leaves the others closed.
                DrumList(guitarlyVM)
                BassInstrument(guitarlyVM)
                BassPattern(guitarlyVM)
                ChordList(guitarlyVM)
                LeadList(guitarlyVM)
            }
        }
        "Mixer" ->{
            // fillMaxHeight with Alignment.Bottom pushes the sliders and their labels to the
            // bottom of the panel. The 60dp bottom padding keeps them above the controller bar,
            // which is drawn over the same Box.
            Row(
                modifier = Modifier
                    .padding(bottom = 60.dp)
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom
            ) {
                DrumVolSlider(guitarlyVM)
                BassVolSlider(guitarlyVM)
                ChordVolSlider(guitarlyVM)
                LeadVolSlider(guitarlyVM)

            }


        }
        "SoundFX" ->{
            // Same layout as the "Mixer" branch, with three sliders spread evenly instead of four.
            Row(
                modifier = Modifier
                    .padding(bottom = 60.dp)
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom
            ) {

                TempoSlider(guitarlyVM)
                GainSlider(guitarlyVM)
                ReverbSlider(guitarlyVM)
            }
        }
        else ->{
            RadarDisplay(guitarlyVM)

        }

    }


}




//The vertical slider

@Composable
private fun TempoSlider(guitarlyVM:GuitarlyVM) {
    // Tempo runs from 40 to 220 BPM with steps = 0, so the slider moves continuously. Each change
    // is truncated by toInt, so 119.8 becomes 119, and stored in guitarlyVM.bpm and
    // MasterTrack.song.tempo. The label reads guitarlyVM.bpm, so it shows the stored whole number,
    // not the slider's float.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Slider(
            value = guitarlyVM.bpm.toFloat(),
            onValueChange = {
                guitarlyVM.bpm = it.toInt()
                guitarlyVM.needToSave=true
                MasterTrack.song.tempo=it.toInt()
            },
            valueRange = 40f..220f,
            modifier = Modifier
                .graphicsLayer {
                    // rotationZ = 270 turns the slider a quarter turn counterclockwise, because
                    // positive rotationZ is clockwise, which puts the start of the range at the
                    // bottom. The pivot at the top-left corner is what the placement offset in the
                    // layout block relies on.
                    rotationZ = 270f
                    transformOrigin = TransformOrigin(0f, 0f)
                }
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        Constraints(
                            minWidth = constraints.minHeight,
                            maxWidth = constraints.maxHeight,
                            minHeight = constraints.minWidth,
                            maxHeight = constraints.maxHeight,
                        )
                    )
                    // The slider is measured with the incoming height bounds as its width bounds.
                    // fillMaxWidth(0.75f), applied inside this layout, therefore makes the slider
                    // 75% as long as the height on offer: 300dp of height gives a 225dp slider.
                    // The reported size swaps width and height, so the parent reserves a box as
                    // wide as the slider is thick and as tall as it is long.
                    layout(placeable.height, placeable.width) {
                        // Placing the slider at x = -width puts it left of the origin. Turning (x,
                        // y) by 270 degrees about the top-left corner maps it to (y, -x), so x
                        // from -width to 0 becomes y from width down to 0. The rotated slider then
                        // fills exactly the swapped box reported above.
                        placeable.place(-placeable.width, 0)
                    }
                }
                .fillMaxWidth(0.75f),
            steps=0
        )

        Text(
            text = "${guitarlyVM.bpm} BPM ",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
    }


}


/**
 * Drum volume from 0 to 127, turned upright in the same way as TempoSlider. steps = 10 gives 12
 * stops spaced 127/11 ≈ 11.55 apart, and roundToInt turns them into 0, 12, 23, 35 … 127. The
 * rounded value goes to guitarlyVM.drumVol and MasterTrack.song.drumVolume, and needToSave is set.
 */
@Composable
private fun DrumVolSlider(guitarlyVM:GuitarlyVM) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Slider(
            value = guitarlyVM.drumVol.toFloat(),
            onValueChange = {
                guitarlyVM.drumVol = it.roundToInt()
                guitarlyVM.needToSave=true
                MasterTrack.song.drumVolume=it.roundToInt()
                            },
            valueRange = 0f..127f,
            modifier = Modifier
                .graphicsLayer {
                    rotationZ = 270f
                    transformOrigin = TransformOrigin(0f, 0f)
                }
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        Constraints(
                            minWidth = constraints.minHeight,
                            maxWidth = constraints.maxHeight,
                            minHeight = constraints.minWidth,
                            maxHeight = constraints.maxHeight,
                        )
                    )
                    layout(placeable.height, placeable.width) {
                        placeable.place(-placeable.width, 0)
                    }
                }
                .fillMaxWidth(0.75f),
            steps=10
        )

        Text(
            text = "Drums",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
    }


}


/**
 * Same 0..127 range, 12 stops and rounding as DrumVolSlider, writing guitarlyVM.bassVol and
 * MasterTrack.song.bassVolume. Unlike GainSlider, no PlayFluidSynth call is made here; the value
 * is only stored.
 */
@Composable
private fun BassVolSlider(guitarlyVM:GuitarlyVM) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Slider(
            value = guitarlyVM.bassVol.toFloat(),
            onValueChange = {
                guitarlyVM.bassVol = it.roundToInt()
                guitarlyVM.needToSave=true
                MasterTrack.song.bassVolume=it.roundToInt()
                            },
            valueRange = 0f..127f,
            modifier = Modifier
                .graphicsLayer {
                    rotationZ = 270f
                    transformOrigin = TransformOrigin(0f, 0f)
                }
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        Constraints(
                            minWidth = constraints.minHeight,
                            maxWidth = constraints.maxHeight,
                            minHeight = constraints.minWidth,
                            maxHeight = constraints.maxHeight,
                        )
                    )
                    layout(placeable.height, placeable.width) {
                        placeable.place(-placeable.width, 0)
                    }
                }
                .fillMaxWidth(0.75f),
            steps=10
        )

        Text(
            text = "Bass",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
    }


}

/**
 * Same range, stops and rounding as DrumVolSlider, writing guitarlyVM.chordVol and
 * MasterTrack.song.chordVolume. As with the other volume sliders, nothing here calls
 * PlayFluidSynth.
 */
@Composable
private fun ChordVolSlider(guitarlyVM:GuitarlyVM) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Slider(
            value = guitarlyVM.chordVol.toFloat(),
            onValueChange = {
                guitarlyVM.chordVol = it.roundToInt()
                guitarlyVM.needToSave=true
                MasterTrack.song.chordVolume=it.roundToInt()
            },
            valueRange = 0f..127f,
            modifier = Modifier
                .graphicsLayer {
                    rotationZ = 270f
                    transformOrigin = TransformOrigin(0f, 0f)
                }
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        Constraints(
                            minWidth = constraints.minHeight,
                            maxWidth = constraints.maxHeight,
                            minHeight = constraints.minWidth,
                            maxHeight = constraints.maxHeight,
                        )
                    )
                    layout(placeable.height, placeable.width) {
                        placeable.place(-placeable.width, 0)
                    }
                }
                .fillMaxWidth(0.75f),
            steps=10
        )

        Text(
            text = "Chord",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
    }


}

/**
 * Gain runs from 0 to 10 with steps = 10, which gives 12 stops about 0.91 apart. toInt truncates,
 * so the stops yield 0, 0, 1, 2 … 9, 10, and the first two stops both give 0. The whole number
 * goes to guitarlyVM.gain, to PlayFluidSynth.fluidsynthGain for the running synth, and to
 * MasterTrack.song.gain.
 */
@Composable
private fun GainSlider(guitarlyVM:GuitarlyVM) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Slider(
            value = guitarlyVM.gain.toFloat(),
            onValueChange = {
                guitarlyVM.gain = it.toInt()
                guitarlyVM.needToSave=true
                PlayFluidSynth.fluidsynthGain(it.toInt())
                MasterTrack.song.gain=it.toInt()
                            },
            valueRange = 0f..10f,
            modifier = Modifier
                .graphicsLayer {
                    rotationZ = 270f
                    transformOrigin = TransformOrigin(0f, 0f)
                }
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        Constraints(
                            minWidth = constraints.minHeight,
                            maxWidth = constraints.maxHeight,
                            minHeight = constraints.minWidth,
                            maxHeight = constraints.maxHeight,
                        )
                    )
                    layout(placeable.height, placeable.width) {
                        placeable.place(-placeable.width, 0)
                    }
                }
                .fillMaxWidth(0.75f),
            steps=10
        )

        Text(
            text = "Gain",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
    }


}

/**
 * Same range, 12 stops and truncation as GainSlider. guitarlyVM.reverb is assigned first, and that
 * stored value is what fluidsynthReverb receives, so the assignment has to stay before the call.
 */
@Composable
private fun ReverbSlider(guitarlyVM:GuitarlyVM) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Slider(
            value = guitarlyVM.reverb.toFloat(),
            onValueChange = {
                guitarlyVM.reverb = it.toInt()
                guitarlyVM.needToSave=true
                PlayFluidSynth.fluidsynthReverb(guitarlyVM.reverb)
                MasterTrack.song.reverb=it.toInt()
            },
            valueRange = 0f..10f,
            modifier = Modifier
                .graphicsLayer {
                    rotationZ = 270f
                    transformOrigin = TransformOrigin(0f, 0f)
                }
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        Constraints(
                            minWidth = constraints.minHeight,
                            maxWidth = constraints.maxHeight,
                            minHeight = constraints.minWidth,
                            maxHeight = constraints.maxHeight,
                        )
                    )
                    layout(placeable.height, placeable.width) {
                        placeable.place(-placeable.width, 0)
                    }
                }
                .fillMaxWidth(0.75f),
            steps=10
        )

        Text(
            text = "Reverb",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
    }


}


/**
 * Same 0..127 range, 12 stops and rounding as DrumVolSlider, writing guitarlyVM.leadVol and
 * MasterTrack.song.leadVolume and setting needToSave.
 */
@Composable
private fun LeadVolSlider(guitarlyVM:GuitarlyVM) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Slider(
            value = guitarlyVM.leadVol.toFloat(),
            onValueChange = {
                guitarlyVM.leadVol = it.roundToInt()
                guitarlyVM.needToSave=true
                MasterTrack.song.leadVolume=it.roundToInt()
                            },
            valueRange = 0f..127f,
            modifier = Modifier
                .graphicsLayer {
                    rotationZ = 270f
                    transformOrigin = TransformOrigin(0f, 0f)
                }
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        Constraints(
                            minWidth = constraints.minHeight,
                            maxWidth = constraints.maxHeight,
                            minHeight = constraints.minWidth,
                            maxHeight = constraints.maxHeight,
                        )
                    )
                    layout(placeable.height, placeable.width) {
                        placeable.place(-placeable.width, 0)
                    }
                }
                .fillMaxWidth(0.75f),
            steps=10
        )

        Text(
            text = "Lead",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
    }


}

/**
 * The drum pattern list box
 */
@Composable
fun DrumList(guitarlyVM: GuitarlyVM) {
    // The flag is toggled by the anchor text field, cleared on dismiss and after a pick, and kept
    // across recompositions by remember.
    var drumListExpanded by remember { mutableStateOf(false) }
    // The pattern names are fetched again on every recomposition, since the call is not wrapped in
    // remember. The field shows guitarlyVM.beatPattern.name, so the label changes only through
    // what setBeatPattern stores.
    val drumPatternList = getDrumPatternList(guitarlyVM)
    ExposedDropdownMenuBox(
        expanded = drumListExpanded,
        onExpandedChange = { drumListExpanded = !drumListExpanded }
    ) {
        OutlinedTextField(
            // The `menuAnchor` modifier must be passed to the text field to handle
            // expanding/collapsing the menu on click. A read-only text field has
            // the anchor type `PrimaryNotEditable`.
            value = guitarlyVM.beatPattern.name,
            onValueChange = {},
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
            readOnly = true,
            textStyle = MaterialTheme.typography.bodySmall,
            label = { Text(text = "Drums",
                style=MaterialTheme.typography.bodySmall)
            },
            trailingIcon = { if (drumListExpanded) Icon(imageVector =  Icons.Outlined.ArrowDropUp,
                contentDescription = "icon content")
            else Icon(imageVector =  Icons.Outlined.ArrowDropDown,
                contentDescription = "icon content")
            }
        )
        // heightIn(max = 400.dp) caps the open menu, and longer lists scroll inside it. A pick
        // passes the shown name to setBeatPattern, sets needToSave and closes the menu.
        DropdownMenu(
            expanded = drumListExpanded,
            onDismissRequest = { drumListExpanded = false },
            modifier = Modifier.heightIn(max = 400.dp)
        ) {
            // Without pro the list holds only the free patterns, so a pro pattern cannot be
            // selected.
            drumPatternList.forEach { selectionOption ->
                DropdownMenuItem(
                    text = { Text(text = selectionOption, style = MaterialTheme.typography.labelSmall) },
                    onClick = {
                        guitarlyVM.setBeatPattern(selectionOption)
                        guitarlyVM.needToSave=true
                        drumListExpanded = false
                    },
                )
            }
        }
    }
}

/**
 * The Bass Instrument List Box
 */

@Composable
fun BassInstrument(guitarlyVM: GuitarlyVM) {
    // The instrument is picked by position. The index of the chosen name in getBassInstrumentList
    // goes to getBassSoundPreset, so both must list the instruments in the same order.
    var bassInstrumentExpanded by remember { mutableStateOf(false) }
    val bassInstrumentList = getBassInstrumentList()
    ExposedDropdownMenuBox(
        expanded = bassInstrumentExpanded,
        onExpandedChange = { bassInstrumentExpanded = !bassInstrumentExpanded }
    ) {
        // The text shown comes from getBassSoundName applied to the stored instrument value, not
        // from the list entry's name.
        OutlinedTextField(
            // The `menuAnchor` modifier must be passed to the text field to handle
            // expanding/collapsing the menu on click. A read-only text field has
            // the anchor type `PrimaryNotEditable`.
            value = getBassSoundName(guitarlyVM.bassInstrument),
            onValueChange = {},
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
            readOnly = true,
            textStyle = MaterialTheme.typography.bodySmall,
            label = { Text(text = "Bass Inst.",
                style=MaterialTheme.typography.bodySmall)
            },
            trailingIcon = { if (bassInstrumentExpanded) Icon(imageVector =  Icons.Outlined.ArrowDropUp,
                contentDescription = "icon content")
            else Icon(imageVector =  Icons.Outlined.ArrowDropDown,
                contentDescription = "icon content")
            }
        )
        DropdownMenu(
            expanded = bassInstrumentExpanded,
            onDismissRequest = { bassInstrumentExpanded = false },

            ) {
            // A pick stores the preset in guitarlyVM.bassInstrument, copies it to MasterTrack.song
            // and passes it to fluidsynthProgramSelect with 2 as the first argument. The chord
            // list uses 0 and the lead list 1. This menu has no height cap, unlike the other four.
            bassInstrumentList.forEachIndexed { idx, selectionOption ->
                DropdownMenuItem(
                    text = { Text(text = selectionOption, style = MaterialTheme.typography.labelSmall) },
                    onClick = {
                        guitarlyVM.bassInstrument=getBassSoundPreset(idx)
                        MasterTrack.song.bassInstrument=guitarlyVM.bassInstrument
                        PlayFluidSynth.fluidsynthProgramSelect(2, guitarlyVM.bassInstrument)
                        guitarlyVM.needToSave=true
                        bassInstrumentExpanded = false
                    },
                )
            }
        }
    }
}

/**
 * Same dropdown pattern as DrumList for the bass pattern. Names come from
 * getBassPatternList(guitarlyVM), the label from guitarlyVM.bassPattern.name, and a pick calls
 * setBassPattern with the shown name.
 */
@Composable
fun BassPattern(guitarlyVM: GuitarlyVM) {
    var bassListExpanded by remember { mutableStateOf(false) }
    val bassPatternList = getBassPatternList(guitarlyVM)
    ExposedDropdownMenuBox(
        expanded = bassListExpanded,
        onExpandedChange = { bassListExpanded = !bassListExpanded }
    ) {
        OutlinedTextField(
            // The `menuAnchor` modifier must be passed to the text field to handle
            // expanding/collapsing the menu on click. A read-only text field has
            // the anchor type `PrimaryNotEditable`.
            value = guitarlyVM.bassPattern.name,
            onValueChange = {},
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
            readOnly = true,
            textStyle = MaterialTheme.typography.bodySmall,
            label = { Text(text = "Bass Pattern",
                style=MaterialTheme.typography.bodySmall)
            },
            trailingIcon = { if (bassListExpanded) Icon(imageVector =  Icons.Outlined.ArrowDropUp,
                contentDescription = "icon content")
            else Icon(imageVector =  Icons.Outlined.ArrowDropDown,
                contentDescription = "icon content")
            }
        )
        DropdownMenu(
            expanded = bassListExpanded,
            onDismissRequest = { bassListExpanded = false },
            modifier = Modifier.heightIn(max = 400.dp)
        ) {
            // Names are passed to setBassPattern as shown, so the lookup behind it has to accept
            // the exact strings that getBassPatternList returns.
            bassPatternList.forEach { selectionOption ->
                DropdownMenuItem(
                    text = { Text(text = selectionOption, style = MaterialTheme.typography.labelSmall) },
                    onClick = {
                        guitarlyVM.setBassPattern(selectionOption)
                        guitarlyVM.needToSave=true
                        bassListExpanded = false
                    },
                )
            }
        }
    }
}





/**
 * The chord list box
 */

@Composable
fun ChordList(guitarlyVM: GuitarlyVM) {
    var chordListExpanded by remember { mutableStateOf(false) }
    // The pro flag is passed to the list lookup, which leaves the pro sounds out without pro.
    val chordSoundList = getChordSoundList(guitarlyVM.isPro)
    ExposedDropdownMenuBox(
        expanded = chordListExpanded,
        onExpandedChange = { chordListExpanded = !chordListExpanded }
    ) {
        // Unlike the other lists, the shown name is read from MasterTrack.song.chordInstrument,
        // not from guitarlyVM. The click handler writes both, so they agree after a pick made
        // here.
        OutlinedTextField(
            // The `menuAnchor` modifier must be passed to the text field to handle
            // expanding/collapsing the menu on click. A read-only text field has
            // the anchor type `PrimaryNotEditable`.
            value = getChordSoundName(MasterTrack.song.chordInstrument),
            onValueChange = {},
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
            readOnly = true,
            textStyle = MaterialTheme.typography.bodySmall,
            label = { Text(text = "Chord Instrument",
                style=MaterialTheme.typography.bodySmall)
            },
            trailingIcon = { if (chordListExpanded) Icon(imageVector =  Icons.Outlined.ArrowDropUp,
                contentDescription = "icon content")
            else Icon(imageVector =  Icons.Outlined.ArrowDropDown,
                contentDescription = "icon content")
            }
        )
        DropdownMenu(
            expanded = chordListExpanded,
            onDismissRequest = { chordListExpanded = false },
            modifier = Modifier.heightIn(max=400.dp)
        ) {
            // Chord presets are looked up by name through getChordSoundPreset, not by index as for
            // bass and lead. The preset therefore does not depend on an entry's position in the
            // list, which is shorter without pro. The preset is sent with 0 as the first argument
            // to fluidsynthProgramSelect.
            chordSoundList.forEach { selectionOption ->
                DropdownMenuItem(
                    text = { Text(text = selectionOption, style = MaterialTheme.typography.labelSmall) },
                    onClick = {
                        guitarlyVM.chordInstrument=getChordSoundPreset(selectionOption)
                        MasterTrack.song.chordInstrument=guitarlyVM.chordInstrument
                        PlayFluidSynth.fluidsynthProgramSelect(0, guitarlyVM.chordInstrument)
                        guitarlyVM.needToSave=true
                        chordListExpanded = false
                    },
                )
            }
        }
    }
}




/**
 * The lead sound list box
 */

@Composable
fun LeadList(guitarlyVM: GuitarlyVM) {
    var leadListExpanded by remember { mutableStateOf(false) }
    // getLeadSoundList takes no pro flag, unlike getChordSoundList, so the list is the same for
    // every user.
    val leadSoundList = getLeadSoundList()
    ExposedDropdownMenuBox(
        expanded = leadListExpanded,
        onExpandedChange = { leadListExpanded = !leadListExpanded }
    ) {
        // The label is held to one line, and menu entries to two lines.
        OutlinedTextField(
            // The `menuAnchor` modifier must be passed to the text field to handle
            // expanding/collapsing the menu on click. A read-only text field has
            // the anchor type `PrimaryNotEditable`.
            value = getLeadSoundName(guitarlyVM.leadInstrument),
            onValueChange = {},
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
            readOnly = true,
            textStyle = MaterialTheme.typography.bodySmall,
            label = { Text(text = "Lead Instrument",
                style=MaterialTheme.typography.bodySmall, maxLines = 1)
            },
            trailingIcon = { if (leadListExpanded) Icon(imageVector =  Icons.Outlined.ArrowDropUp,
                contentDescription = "icon content")
            else Icon(imageVector =  Icons.Outlined.ArrowDropDown,
                contentDescription = "icon content")
            }
        )
        DropdownMenu(
            expanded = leadListExpanded,
            onDismissRequest = { leadListExpanded = false },
            modifier = Modifier.heightIn(max=400.dp)
        ) {
            // Lead presets are looked up by index, as for bass, so getLeadSoundList and
            // getLeadSoundPreset must keep the same order. MasterTrack.song is written first and
            // the VM copies from it. The value sent to fluidsynthProgramSelect with 1 as the first
            // argument is that copy, so both writes must come before the call.
            leadSoundList.forEachIndexed { idx, selectionOption ->

                DropdownMenuItem(
                    text = { Text(text = selectionOption, style = MaterialTheme.typography.labelSmall, maxLines = 2) },
                    onClick = {
                        MasterTrack.song.leadInstrument=getLeadSoundPreset(idx)
                        guitarlyVM.leadInstrument=MasterTrack.song.leadInstrument
                        PlayFluidSynth.fluidsynthProgramSelect(1, guitarlyVM.leadInstrument)
                        guitarlyVM.needToSave=true
                        leadListExpanded = false
                    }
                )
            }
        }
    }
}
