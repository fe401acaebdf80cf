/*
 * Renders the song editor as a vertically scrolling list with one card per entry of
 * MasterTrack.song.chordScale, plus the dialogs that edit, add and remove entries. Entries with
 * embeddedTrack above zero get a track card; all others get a chord card. No card changes the song
 * itself: each button first stores its index in guitarlyVM.chordInEditIdx, then raises a dialog
 * flag that SongEditor reads on the next composition to show that dialog. Highlighting and
 * auto-scroll follow MasterTrack.chordArrayCntr, which is one ahead of the entry being played, and
 * DrawChord paints a voicing as a small four-fret diagram.
 */
package guitar.solo.songEdit

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import guitar.solo.GuitarlyVM
import guitar.solo.chord.ChordScale
import guitar.solo.guitar.MasterTrack
import guitar.solo.guitar.getYfromFret
import guitar.solo.navigationDrawer.dpToSp
import guitar.solo.note.NoteShape
import kotlin.math.pow

@Composable
fun SongEditor(guitarlyVM: GuitarlyVM) {
    // Every list row is 130dp tall: chord cards through their height, track cards as 118dp plus
    // 6dp of row padding above and below. This single pixel value is therefore the step that the
    // auto-scroll multiplies.
    val cardHeightPx = with(LocalDensity.current) { 130.dp.toPx() }.toInt()
    val scrollState = rememberScrollState()

    // Closing the chord or track editor saves the track before clearing its flag, while the add
    // and remove dialogs only clear their own flag.
    if (guitarlyVM.chordEditDialog) ChordEdit(guitarlyVM, onDismiss = { guitarlyVM.saveTrack(); guitarlyVM.chordEditDialog = false })
    if (guitarlyVM.trackEditDialog) TrackEdit(guitarlyVM, guitarlyVM.chordInEditIdx, onDismiss = { guitarlyVM.saveTrack(); guitarlyVM.trackEditDialog = false })
    if (guitarlyVM.removeChordDialog) RemoveChord(guitarlyVM, onDismiss = { guitarlyVM.removeChordDialog = false })
    if (guitarlyVM.addChordDialog) AddChord(guitarlyVM, onDismiss = { guitarlyVM.addChordDialog = false })

    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When the section chord counter changes, scroll so the card of the current chord is at the top.
        LaunchedEffect(guitarlyVM.sectionChordCntr) {
            // A counter of zero or below leaves the scroll position unchanged.
            if (guitarlyVM.sectionChordCntr > 0)
                // Because chordArrayCntr is one past the current entry, (cntr - 1) whole rows are
                // skipped. For example, with cntr 3 and 390 px rows the target is 780 px, which
                // puts the third card at the top.
                scrollState.animateScrollTo(MasterTrack.chordArrayCntr.value * cardHeightPx - cardHeightPx, tween(800))
        }
        MasterTrack.song.chordScale.forEachIndexed { i, c ->
            if ( c.embeddedTrack > 0 ) {
                // The 6dp vertical padding brings a 118dp track card up to the same 130dp row
                // height as a chord card, so the scroll arithmetic stays valid.
                Row(modifier = Modifier.padding(vertical = 6.dp), verticalAlignment = Alignment.Top) {
                    TrackCard(guitarlyVM, c, i)
                }
            } else {
                ChordCard(guitarlyVM, c, i)
            }
        }
    }
}

/**
 * Shows one chord entry: its name and scale, a loop, add and delete button row, and a raised panel
 * on the right that opens the chord editor when tapped.
 */
@Composable fun ChordCard(guitarlyVM: GuitarlyVM, chord: ChordScale, idx: Int) {
    val cardHeight = 130.dp
    val cardWidth = 360.dp
    // The card is highlighted only while guitarlyVM.play is set and this index equals the counter
    // minus one.
    val isCurrentlyPlaying = guitarlyVM.play && idx == MasterTrack.chordArrayCntr.value - 1
    Card (modifier = Modifier.height(cardHeight).width(cardWidth).padding(4.dp),
        shape = RoundedCornerShape(12.dp)
    ) {
        // chords outside the active loop are drawn in a lower tone
        val isLoopOn = guitarlyVM.inLoop && (idx < guitarlyVM.startLoopChord || idx > guitarlyVM.endLoopChord)
        // Playing takes precedence over the out-of-loop tone. isLoopOn is true for indices outside
        // the inclusive range startLoopChord..endLoopChord, and only while inLoop is set.
        val cardContainerColor = when {
            isCurrentlyPlaying -> MaterialTheme.colorScheme.primaryContainer
            isLoopOn           -> MaterialTheme.colorScheme.surfaceContainerLow
            else               -> MaterialTheme.colorScheme.surfaceContainer
        }
        // Entries outside the loop also get a flatter panel, with 1dp elevation instead of 4dp and
        // the lower container colour.
        val chordPanelColor = if (isLoopOn) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow )
            else CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
        val chordPanelElevation = if ( isLoopOn ) CardDefaults.cardElevation(defaultElevation = 1.dp)
            else CardDefaults.cardElevation(defaultElevation = 4.dp)
        Box(modifier = Modifier.width(cardWidth).height(cardHeight).background(cardContainerColor),
            contentAlignment = Alignment.TopStart
        ) {
            Text(text = chord.chord,
                modifier = Modifier.align(Alignment.TopStart).padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
                color = if (isCurrentlyPlaying) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 22.dp.dpToSp(), fontWeight = FontWeight.W400
            )
            Text(text = chord.scale,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 30.dp, top = 10.dp),
                color = if (isCurrentlyPlaying) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.dp.dpToSp()
            )
            Row(Modifier.padding(start = 10.dp, end = 10.dp).width(200.dp).align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
            ) {
                // The loop button passes only this index; guitarlyVM.onLoopClick decides how the
                // loop range changes.
                IconButton(onClick = { guitarlyVM.onLoopClick(idx) }, modifier = Modifier.weight(1f)) {
                    ChordLoopIcon(idx, isCurrentlyPlaying)()
                }
                // Add appears only while the song has fewer than 18 entries, and delete only while
                // it has more than one, so these buttons cannot empty the list.
                if (MasterTrack.song.chordScale.size < 18)
                    // The index is stored before the flag is raised, so the dialog opened on the
                    // next composition already knows which entry it targets.
                    IconButton(onClick = { guitarlyVM.chordInEditIdx = idx; guitarlyVM.addChordDialog = true }, modifier = Modifier.weight(1f)) {
                        ChordAddIcon(isCurrentlyPlaying)()
                    }
                if (MasterTrack.song.chordScale.size > 1)
                    IconButton(onClick = { guitarlyVM.chordInEditIdx = idx; guitarlyVM.removeChordDialog = true }, modifier = Modifier.weight(1f)) {
                        ChordDeleteIcon(isCurrentlyPlaying)()
                    }
            }
            // The whole right-hand panel is the edit button, and its content is whatever
            // ChordDrawContent returns for this index at the card height.
            Card(modifier = Modifier.padding(8.dp).height(cardHeight - 30.dp).width(90.dp).align(Alignment.TopEnd).semantics { contentDescription = "Edit chord" },
                colors = chordPanelColor, elevation = chordPanelElevation, onClick = { guitarlyVM.chordInEditIdx = idx; guitarlyVM.chordEditDialog = true }
            ) {
                with(ChordDrawContent(idx, cardHeight)) { invoke() }
            }
        }
    }
}

/**
 * Shows an entry that embeds a track: a "TrackNN" title, add and delete buttons with the same size
 * limits as chord cards, and a large edit button that opens the track editor.
 */
@Composable fun TrackCard(guitarlyVM: GuitarlyVM, chord: ChordScale, idx: Int) {
    val cardHeight = 118.dp
    val cardWidth = 360.dp
    // Unlike ChordCard, this check ignores guitarlyVM.play, so the card can stay highlighted while
    // playback is stopped as long as the counter is above zero.
    val isCurrentlyPlaying = MasterTrack.chordArrayCntr.value > 0 && idx == MasterTrack.chordArrayCntr.value - 1
    Card (modifier = Modifier.height(cardHeight).width(cardWidth).padding(4.dp)
    ) {
        // tracks outside the active loop are drawn in a lower tone
        val isLoopOn = guitarlyVM.inLoop && (idx < guitarlyVM.startLoopChord || idx > guitarlyVM.endLoopChord)
        val cardBoxColor = when {
            isCurrentlyPlaying -> MaterialTheme.colorScheme.primaryContainer
            isLoopOn           -> MaterialTheme.colorScheme.surfaceContainerLow
            else               -> MaterialTheme.colorScheme.surfaceContainer
        }
        Box(modifier = Modifier.height(cardHeight).width(cardWidth).background(cardBoxColor),
            contentAlignment = Alignment.TopStart
        ) {
            // Pads the number to at least two digits, so embeddedTrack 3 gives "Track03", while
            // 123 prints in full.
            val trackNumber = String.format("%02d", chord.embeddedTrack)
            Text(text = "Track$trackNumber",
                modifier = Modifier.align(Alignment.TopStart).padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
                color = if (isCurrentlyPlaying) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 28.dp.dpToSp(), fontWeight = FontWeight.W400
            )
            Row(Modifier.padding(start = 10.dp, end = 10.dp).width(200.dp).align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
            ) {
                if (MasterTrack.song.chordScale.size < 18)
                    IconButton(onClick = { guitarlyVM.chordInEditIdx = idx; guitarlyVM.addChordDialog = true }, modifier = Modifier.weight(1f)) {
                        TrackCardAddIcon(isCurrentlyPlaying)()
                    }
                if (MasterTrack.song.chordScale.size > 1)
                    IconButton(onClick = { guitarlyVM.chordInEditIdx = idx; guitarlyVM.removeChordDialog = true }, modifier = Modifier.weight(1f)) {
                        TrackCardDeleteIcon(isCurrentlyPlaying)()
                    }
            }
            // This button raises trackEditDialog instead of chordEditDialog, so SongEditor opens
            // TrackEdit with the stored index.
            IconButton(onClick = { guitarlyVM.chordInEditIdx = idx; guitarlyVM.trackEditDialog = true }, modifier = Modifier.align(Alignment.CenterEnd).size(120.dp)) {
                TrackCardEditIcon(isCurrentlyPlaying)()
            }
        }
    }
}

/**
 * Paints a chord voicing as four frets of a six-string board, starting at the voicing's lowest
 * fret. Each note is a circle labelled with its interval, and "R" marks the root.
 */
@Composable fun DrawChord (chordVoicing: List<NoteShape>, height: Dp) {
    // Colours come from the theme: primary marks the root, secondary the other intervals.
    val density = LocalDensity.current
    val background          = MaterialTheme.colorScheme.surface
    val nutFill             = MaterialTheme.colorScheme.onSurfaceVariant
    val fretNumberTextColor = MaterialTheme.colorScheme.onSurfaceVariant
    val fretLineColor       = MaterialTheme.colorScheme.onSurface
    val fretLabelTextColor  = MaterialTheme.colorScheme.onSurfaceVariant
    val intervalCircleColor = MaterialTheme.colorScheme.secondary
    val intervalTextColor   = MaterialTheme.colorScheme.onSecondary
    val rootCircleColor     = MaterialTheme.colorScheme.primary
    val openStringColor     = Color.Gray
    val strokeOne       = with(density) { 1.dp.toPx() }
    // The board is 72% of the given height wide and the canvas is 75%. The board is split into six
    // equal string columns, with a 25dp gutter on the left for fret numbers.
    val fretboardWidth  = with(density) { (height * 0.72f).toPx() }
    val nutHeight       = 6 * strokeOne
    val stringSpacing   = fretboardWidth / 6f
    // Paints are rebuilt on each composition from the current theme colours, and the marker and
    // interval text sizes are adjusted later per fret or per spacing.
    val paintInitNumbers = Paint().apply { color = fretNumberTextColor.toArgb(); isAntiAlias = true; typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD) }
    val paintScale = Paint().apply { textSize = 10 * strokeOne; color = fretLabelTextColor.toArgb() }
    val paintInterval = Paint().apply { textSize = stringSpacing * 0.7f; color = intervalTextColor.toArgb() }
        val modifier =  Modifier.width(height*0.75f)
        .height(height).padding(top = 12.dp)
    Canvas(modifier = modifier
    ) {
        // Exactly four frets are drawn, whatever the span of the voicing.
        val numDraw = 4
        val fretBaseY          = 0f
        val stringLeftEdgeX    = 25.dp.toPx()
        val lowerFretOffsetY   = height.toPx()
        // half-string-spacing offset used to center each stroke drawn at stringLeftEdgeX + k * stringSpacing
        val halfStringSpacing  = stringSpacing / 2f
        val openStringMarkerWidth = 0.5f.dp.toPx()

        // fretboard background
        drawRect(background, Offset(stringLeftEdgeX, 0f), Size(fretboardWidth, lowerFretOffsetY + nutHeight))

        val bounds = Rect()
        val ratio  = 1.058f
        // The first gap is the average gap times 1.058 squared (numDraw / 2 is integer 2). With a
        // 100 px height it is 25 × 1.119 ≈ 27.98 px, and the gaps that follow shrink to about
        // 26.45, 25.0 and 23.63.
        val firstFretThickness = lowerFretOffsetY / numDraw * 1.058.pow(numDraw / 2).toFloat()
        // start at the lowest fret of the voicing (at most 20); negative frets move up an octave, open strings start at fret 1
        var firstFret = 20
        // This takes the minimum fret over the voicing; an empty voicing leaves firstFret at 20.
        for (c in chordVoicing) {
            if (firstFret > c.fret) firstFret = c.fret
        }
        // A negative lowest fret is shifted up an octave, and every note with it. An open-string
        // lowest fret (0) shows from fret 1, so the nut gets drawn.
        val octaveShift = if (firstFret < 0) 12 else 0
        // For example, frets {-2, 0, 1} give a minimum of -2, so octaveShift is 12 and firstFret
        // becomes 10.
        if (firstFret < 0) firstFret += 12
        else if (firstFret == 0) firstFret = 1
        var fretThickness      = firstFretThickness
        var fretOffsetY        = fretBaseY
        // draw the fretboard frets (includes marks for select frets)
        for (fret in firstFret until firstFret+numDraw) {
            // The line for this fret lies at the end of the current gap, and each later gap is
            // 1.058 times narrower than the one before it, as on a real neck.
            fretOffsetY += fretThickness
            fretThickness/=ratio
            // The thick nut line at the top is drawn only when fret 1 is among the four drawn
            // frets.
            if (fret==1) drawLine(nutFill, Offset(stringLeftEdgeX, fretBaseY), Offset(stringLeftEdgeX+fretboardWidth, fretBaseY), nutHeight)

            val fNumber = String.format("%02d", fret)
            // draw fret number on left
            drawContext.canvas.nativeCanvas.drawText(fNumber, stringLeftEdgeX/2, fretOffsetY, paintInitNumbers)
            var textToDraw: String? = null
            when (fret) {
                3 -> textToDraw = "III"
                5 -> textToDraw = "V"
                7 -> textToDraw = "- - -"
                9 -> textToDraw = "- - -"
                12-> textToDraw = "XII"
                15-> textToDraw = "- - -"
            }
            // draw in center of fretboard
            if (textToDraw!=null) {
                // Marker text takes the size of the next, already narrowed gap and is centred
                // horizontally across the board using the measured text bounds.
                paintScale.textSize = fretThickness
                paintScale.getTextBounds(textToDraw, 0, textToDraw.length, bounds)
                drawContext.canvas.nativeCanvas.drawText(
                    textToDraw,
                    stringLeftEdgeX + fretboardWidth / 2 - bounds.exactCenterX(),
                    fretOffsetY + bounds.exactCenterY() / 2,
                    paintScale
                )
            }
            // draw fret lines
            drawLine(fretLineColor, Offset(stringLeftEdgeX, fretOffsetY), Offset(stringLeftEdgeX+fretboardWidth, fretOffsetY), 1*strokeOne)
        }

        // draw the strings - thickest drawn first
        for (stringNumber in 0..5) {
            // Each string runs down the middle of its column, half a spacing in from the column's
            // left edge.
            val x = stringLeftEdgeX+stringNumber*stringSpacing+halfStringSpacing
            // The stroke thins from 6 × 0.5dp = 3dp for column 0 down to 0.5dp for column 5.
            val strokeW = (6 - stringNumber) * openStringMarkerWidth
            drawLine(openStringColor, Offset(x,fretBaseY), Offset(x,fretBaseY+lowerFretOffsetY+nutHeight), strokeW)
        }
        // draw the circles and interval labels
        for (c in chordVoicing) {
            // String 6 maps to column 0 on the left, beside the thickest line, and string 1 maps
            // to column 5 on the right.
            val x = stringLeftEdgeX+(6-c.string) * stringSpacing + halfStringSpacing
            // Row numbers are relative to the first drawn fret. In the {-2, 0, 1} example, fret -2
            // becomes -2 + 12 - 10 + 1 = 1 and fret 1 becomes 4. The row and the first gap width
            // go to getYfromFret.
            val y = getYfromFret(fretBaseY, c.fret+octaveShift-firstFret+1, firstFretThickness, 0f)
            // A note whose interval is exactly "R" uses the primary colour, and every other
            // interval uses secondary. The radius is 62% of the string spacing, so neighbouring
            // circles can overlap.
            val color = if (c.interval == "R") rootCircleColor else intervalCircleColor
            val circleRadius = stringSpacing * 0.62f
            drawCircle(color = color, radius = circleRadius, center = Offset(x, y))

            // The label is centred on the circle by subtracting the centre of its measured bounds
            // from both coordinates.
            paintInterval.getTextBounds(c.interval, 0, c.interval.length, bounds)
            drawContext.canvas.nativeCanvas.drawText(
                c.interval,
                x-bounds.exactCenterX(),
                y-bounds.exactCenterY(),
                paintInterval
            )
        }
    }
}

@Composable fun RemoveChord(guitarlyVM: GuitarlyVM, onDismiss: () -> Unit) {
    // stopPlaying runs each time this composes while removeChordDialog is set, so playback is
    // already stopped before the dialog appears.
    guitarlyVM.stopPlaying()
    Dialog(onDismissRequest = onDismiss) {
        // Draw a rectangle shape with rounded corners inside the dialog
        Surface(
            modifier = Modifier.width(380.dp),
            shape = RoundedCornerShape(12.dp)
        ) {
            // RemoveChordContent returns a composable lambda, which is invoked here inside the
            // 380dp rounded surface.
            RemoveChordContent(guitarlyVM, onDismiss)()
        }
    }
}

@Composable fun AddChord(guitarlyVM: GuitarlyVM, onDismiss: () -> Unit) {
    // Playback is stopped in the same way as in RemoveChord, before AddChordContent is shown
    // inside an identical 380dp surface.
    guitarlyVM.stopPlaying()
    Dialog(onDismissRequest = onDismiss) {
        // Draw a rectangle shape with rounded corners inside the dialog
        Surface(
            modifier = Modifier.width(380.dp),
            shape = RoundedCornerShape(12.dp),
        ) {
            AddChordContent(guitarlyVM, onDismiss)()
        }
    }
}
