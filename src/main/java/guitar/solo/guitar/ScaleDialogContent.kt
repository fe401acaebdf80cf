/*
 * Keeps the dialog's current scale, exercise type and exercise index in remembered state seeded
 * from MasterTrack.song. Each choice is pushed into the view model as soon as it is made, so there
 * is no OK step. The exercise switch writes both the caller's isExercise state and the view model;
 * turning it on re-applies the current type and resets the index to 0. The list below the switch
 * shows either exercises, picked by position, or scales, picked by name.
 */
package guitar.solo.guitar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import guitar.solo.GuitarlyVM
import guitar.solo.exercises.TNPSArpExercises
import guitar.solo.exercises.TNPSExercises
import guitar.solo.exercises.arpeggioExercises
import guitar.solo.exercises.diatonicExercises
import guitar.solo.exercises.pentatonicExercises
import guitar.solo.scale.getRockScales
import guitar.solo.songEdit.EditList

/**
 * Body of the chord/scale dialog for the chord at chordInEditIdx. Without exercises it lists the
 * scales that fit the chord; with exercises, the exercise type and the exercises of that type.
 */
@Composable
fun ScaleDialogContent(vm: GuitarlyVM, isExercise: MutableState<Boolean>, onDismiss: () -> Unit) {
    // chordInEditIdx must index an existing chord. This line is re-read on each recomposition, but
    // the remembered values below keep the seeds from their first composition.
    val chordScale = MasterTrack.song.chordScale[vm.chordInEditIdx]
    // The song's fields are not observable, so the choices shown are kept here as well.
    var scale by remember { mutableStateOf(chordScale.scale) }
    // With no exercise name stored on the song, the type shown defaults to "Pentatonic".
    var exerciseType by remember { mutableStateOf(MasterTrack.song.exerciseName ?: "Pentatonic") }
    var exercise by remember { mutableIntStateOf(MasterTrack.song.defaultExercise) }
    // The type names and lists are the ones setExercisePntrs pairs.
    val exercises = when (exerciseType) {
        "ChordTone" -> arpeggioExercises
        "Pentatonic" -> pentatonicExercises
        "3NPS" -> TNPSExercises
        "3NPS Arpeggio" -> TNPSArpExercises
        else -> diatonicExercises
    }

    Column(modifier = Modifier.padding(16.dp)) {
        Text(chordScale.chord, style = MaterialTheme.typography.titleMedium)
        // The whole row toggles, so its label is a handle too.
        Row(modifier = Modifier.toggleable(value = isExercise.value, onValueChange = {
            isExercise.value = it
            vm.setIsExercise(it)
            // setIsExercise gives only embedded-track entries an exercise; this sets one on every chord.
            if (it) {
                vm.changeExerciseType(exerciseType)
                exercise = 0
            }
        }), verticalAlignment = Alignment.CenterVertically) {
            Text("Exercises", modifier = Modifier.weight(1f))
            Switch(checked = isExercise.value, onCheckedChange = null)
        }
        if (isExercise.value) {
            // Picking a type resets the index to 0, because an index into one exercise list does
            // not carry over to another.
            EditList("Exercise type", exerciseType, listOf("ChordTone", "Pentatonic", "3NPS", "3NPS Arpeggio", "Diatonic")) {
                exerciseType = it
                vm.changeExerciseType(it)
                exercise = 0
            }
        }
        // A weight with fill = false lets the list shrink to its content but keeps a long list
        // from pushing the Close button out of the dialog.
        Column(modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
            // Scales come from getRockScales for the chord's voicing. If that returns nothing,
            // only the title, the switch and Close are shown.
            val options = if (isExercise.value) exercises else getRockScales(chordScale.chordVoice)
            options.forEachIndexed { i, option ->
                val selected = if (isExercise.value) i == exercise else option == scale
                Row(
                    modifier = Modifier.fillMaxWidth().selectable(selected = selected, onClick = {
                        if (isExercise.value) {
                            exercise = i
                            vm.changeExercise(i)
                        } else {
                            scale = option
                            vm.changeScale(option)
                        }
                    }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null onClick leaves the click to the row's selectable, so the whole row is
                    // one touch target.
                    RadioButton(selected = selected, onClick = null)
                    Text(option, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
        TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
            Text("Close")
        }
    }
}
