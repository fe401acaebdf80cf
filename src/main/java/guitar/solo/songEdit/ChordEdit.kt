/*
 * Shows a fixed-width dialog that edits a copy of one chord's root, chord name, voicing and beat
 * count, held in remembered state. Nothing reaches the song until OK builds a new ChordScale from
 * those four values. That ChordScale also carries the old section end, scale, embedded track and
 * loop, and is passed to changeChord. EditList is the shared read-only drop-down used here and by
 * the chord/scale dialog; each pick goes straight to its onSelect callback and then closes the
 * menu.
 */
package guitar.solo.songEdit

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import guitar.solo.GuitarlyVM
import guitar.solo.chord.ChordScale
import guitar.solo.chord.ChordVoice
import guitar.solo.chord.getChordTypeList
import guitar.solo.guitar.MasterTrack
import guitar.solo.guitar.sharpScale

/**
 * Edits root, chord type, voicing and beats of the chord at chordInEditIdx. OK replaces it through
 * changeChord; Cancel and dismissing leave it as it was.
 */
@Composable
fun ChordEdit(vm: GuitarlyVM, onDismiss: () -> Unit) {
    // chordInEditIdx must index an existing chord. The remembered fields below are seeded from it
    // only on first composition.
    val chordScale = MasterTrack.song.chordScale[vm.chordInEditIdx]
    var root by remember { mutableStateOf(chordScale.chordVoice.chordRoot) }
    var chord by remember { mutableStateOf(chordScale.chord) }
    var voicingName by remember { mutableStateOf(chordScale.chordVoiceName) }
    var beats by remember { mutableIntStateOf(chordScale.noBeats) }
    // The voicings depend only on the chord type; the root moves them along the neck.
    val voicings = ChordVoice(chord).voicingsList()

    // Without the platform default width, as MixerDialog (robolectric/robolectric#8460).
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(
            modifier = Modifier.width(380.dp),
            shape = RoundedCornerShape(12.dp)
        ) {
            Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("Edit chord", style = MaterialTheme.typography.titleMedium)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A new root keeps the chord type: "Am7" with root D gives "Dm7".
                    EditList("Root", root, sharpScale.toList(), Modifier.weight(1f)) {
                        // The voicing name is kept, and it stays valid because the chord type, and
                        // so its voicings list, does not change.
                        chord = it + ChordVoice(chord).chordType
                        root = it
                    }
                    // A new chord type starts at its first voicing.
                    EditList("Chord", chord, getChordTypeList(root), Modifier.weight(1f)) {
                        // The picked entry replaces the whole chord name, while root itself is
                        // left as it was.
                        chord = it
                        // Every chord type offered must have at least one voicing, or indexing [0]
                        // throws.
                        voicingName = ChordVoice(it).voicingsList()[0].name
                    }
                }
                // Beats are limited to 1 through 16. The list works in strings, so the pick is
                // turned back into an Int.
                EditList("Beats", beats.toString(), (1..16).map { it.toString() }) { beats = it.toInt() }
                Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                    // The voicings are recomputed from chord on each recomposition, so the cards
                    // follow a new chord type at once. The card whose name equals voicingName gets
                    // the primaryContainer colour.
                    voicings.forEach { voicing ->
                        Card(
                            onClick = { voicingName = voicing.name },
                            modifier = Modifier.padding(4.dp).width(110.dp),
                            colors = if (voicing.name == voicingName) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
                                else CardDefaults.cardColors()
                        ) {
                            DrawChord(voicing.chord(), 90.dp)
                            // DrawChord draws 12dp past its own height, so the name keeps clear of it.
                            Text(voicing.name, modifier = Modifier.padding(start = 4.dp, top = 16.dp, end = 4.dp, bottom = 4.dp), style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) {
                        Text("Cancel")
                    }
                    Button(onClick = {
                        vm.changeChord(ChordScale(chord, beats, chordScale.sectionEnd, voicingName, chordScale.scale, chordScale.embeddedTrack, chordScale.loop))
                        onDismiss()
                    }) {
                        Text("OK")
                    }
                }
            }
        }
    }
}

/**
 * Read-only drop-down list in the style of the mixer's lists; onSelect gets the picked option.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditList(label: String, value: String, options: List<String>, modifier: Modifier = Modifier, onSelect: (String) -> Unit) {
    // This flag is held per EditList call site, so each drop-down opens and closes on its own.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = modifier
    ) {
        // The field only displays value. With onValueChange ignored and readOnly set, the caller's
        // value changes only through onSelect.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
            readOnly = true,
            textStyle = MaterialTheme.typography.bodySmall,
            label = { Text(text = label, style = MaterialTheme.typography.bodySmall) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) }
        )
        // The height is capped at 400dp, so a long list such as the 16 beat counts scrolls inside
        // the menu.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.heightIn(max = 400.dp)
        ) {
            // A pick hands the option to onSelect before closing the menu. Picking the value
            // already shown still calls onSelect.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option, style = MaterialTheme.typography.labelSmall) },
                    onClick = {
                        onSelect(option)
                        expanded = false
                    }
                )
            }
        }
    }
}
