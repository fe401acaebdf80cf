/*
 * Draws a vertical guitar neck on a Compose Canvas, sized from the screen height, and overlays
 * scale notes, chord notes, a chord voicing, exercise positions and the current beat, all read
 * from a GuitarlyVM. Instrument works out an animated height and a width of a quarter of it, maps
 * a double tap to the view model's fretboardZoom call, and passes both sizes to DrawFretboard.
 * DrawFretboard derives all geometry from that width: nut offset, string lanes, and fret heights
 * that shrink by 1.058 per fret. getYfromFret repeats the same fret arithmetic, so markers placed
 * by string and fret land on the frets drawn in the loop. When an exercise is playing and the view
 * model flags a note as due, the draw pass clears the flag and sends the note to PlayingLead, so
 * drawing also starts sound.
 */
package guitar.solo.guitar

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import guitar.solo.GuitarlyVM
import guitar.solo.sound.PlayingLead

import kotlin.math.pow

/**
 * Hosts the neck in a centered box whose size animates whenever the zoom or controller state
 * changes the target height.
 */
@Composable
fun Instrument(guitarlyVM: GuitarlyVM) {
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // The height is the screen height less 90 dp or 70 dp, plus a tenth of the screen height times
    // fretboardZoom; an 800 dp screen with zoom 1 and no inflated controller gives 800 - 70 + 80 =
    // 810 dp.
    val height = if (guitarlyVM.inflatedController) {
        screenHeight - 90.dp + (screenHeight * guitarlyVM.fretboardZoom) * 0.1f
    } else {
        screenHeight - 70.dp + (screenHeight * guitarlyVM.fretboardZoom) * 0.1f
    }
    val animatedHeight: Dp by animateDpAsState(targetValue = height, label = "")
    // The width animates toward a quarter of the already animated height, so 810 dp gives 202.5
    // dp.
    val animatedWidth: Dp by animateDpAsState(targetValue = animatedHeight / 4, label = "animatedp") //Length ratio 4/1

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .pointerInput(Unit) {
                    // The key is Unit, so the detector keeps the lambda from the first composition
                    // and calls the guitarlyVM passed then.
                    detectTapGestures(
                        onDoubleTap = { guitarlyVM.fretboardZoom() }
                    )
                }
                .height(animatedHeight)
                .width(animatedWidth),
            contentAlignment = Alignment.TopStart,
        ) {
            LaunchedEffect(guitarlyVM.sectionChordCntr) {}
            DrawFretboard(guitarlyVM, animatedHeight, animatedWidth)
        }
    }
}

/**
 * Paints the whole board in a single Canvas; every value from guitarlyVM is read inside the draw
 * pass, so each redraw shows the view model's state at that moment.
 */
@Composable
fun DrawFretboard(guitarlyVM: GuitarlyVM, height: Dp, width: Dp) {

    val fretCount = 22
    val tuning = "eadgbe"

    val fretboardColor = MaterialTheme.colorScheme.surfaceContainer
    val markingColor = MaterialTheme.colorScheme.onSurfaceVariant
    val foregroundColor = MaterialTheme.colorScheme.onSurface
    val chordVoiceColor = MaterialTheme.colorScheme.primary
    val stringColor = Color.Gray
    val exerciseRingColor = MaterialTheme.colorScheme.onSurface
    val currentNoteColor = MaterialTheme.colorScheme.error

    val offsetDpLine1 = with(LocalDensity.current) { 1.dp.toPx() }
    // This leaves 40 dp for the fret numbers and side margins; with 200 dp of width at density 2,
    // fboardWidth is 320 px, nutY 64 px and frontWidth about 53.3 px.
    val fboardWidth = with(LocalDensity.current) { (width - 40.dp).toPx() }
    // The gap above the nut, so also the nut's y.
    val nutY = fboardWidth / 5
    // One string lane: six lanes fill the board, and the note circles take their radius, text size
    // and x spacing from it.
    val frontWidth = fboardWidth / 6

    val chordVoiceTextColor = MaterialTheme.colorScheme.onPrimary
    val chordNoteColor = MaterialTheme.colorScheme.inversePrimary
    val scaleNoteColor = MaterialTheme.colorScheme.surfaceContainerHigh
    val beatColor = MaterialTheme.colorScheme.inverseSurface

    // No text size is set here; each position marker sets it in the fret loop to the height of the
    // fret below it.
    val posFret = Paint().apply {
        color = markingColor.toArgb()
        isAntiAlias = true
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    val fretIndex = Paint().apply {
        textSize = 10 * offsetDpLine1
        color = foregroundColor.toArgb()
    }

    // The open-string letters are as tall as a lane and centered on each string's x.
    val stringNamePaint = Paint().apply {
        textSize = frontWidth
        textAlign = Paint.Align.CENTER
        color = markingColor.toArgb()
    }

    val stroke = Paint().apply {
        textSize = frontWidth * 0.6f
        color = chordVoiceTextColor.toArgb()
    }

    val strokeScale = Paint().apply {
        textSize = frontWidth * 0.45f
        color = foregroundColor.toArgb()
    }

    val playScale = Paint().apply {
        textSize = frontWidth * 0.45f
        color = foregroundColor.toArgb()
    }

    val beat = Paint().apply {
        textSize = fboardWidth
        color = beatColor.toArgb()
    }

    val exercise = Paint().apply {
        textSize = frontWidth * 0.5f
        color = foregroundColor.toArgb()
        strokeWidth = 20f
    }

    Canvas(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .width(width)
            .height(height)
    ) {
        // Width space beside fretboard
        val fretAreaWidth = size.width - fboardWidth

        // Neck start position
        val offsetXLine1 = fretAreaWidth / 2

        // Fretboard size
        val fretboardHeight = size.height - nutY

        // The canvas is exactly width wide, so the 40 dp left over is split evenly and the neck
        // starts 20 dp from the left edge.
        val xyNutStart = Offset(offsetXLine1, nutY)
        val xyNutEnd = Offset(offsetXLine1 + fboardWidth, nutY)
        val fretboardSize = Size(fboardWidth, size.height)

        // Fret String distance from center
        val distanceXpx = frontWidth / 2

        val iniFretHeight = fretboardHeight / fretCount

        val rot = 1.058
        // The divisor 1.058 is close to the equal-tempered fret ratio 2^(1/12). The first fret is
        // sized so that the fretCount heights, each 1.058 times shorter than the last, sum to the
        // fretboard height: about 1.7 times the average height for 22 frets.
        val firstFretPos = iniFretHeight * (fretCount * (1 - 1 / rot) / (1 - rot.pow(-fretCount))).toFloat()
        // Half a dp in pixels, the unit for string thickness.
        val sdp05 = 0.5.dp.toPx()

        // Fretboard background
        drawRect(
            topLeft = xyNutStart,
            color = fretboardColor,
            size = fretboardSize,
        )

        // Nut
        drawLine(
            color = markingColor,
            start = xyNutStart,
            end = xyNutEnd,
            strokeWidth = offsetDpLine1 * 6
        )

        // fretWidth is divided right after it is added, so after fret f it already holds the
        // height of fret f + 1.
        var fretWidth = firstFretPos
        var yNutPos = nutY
        val bounds = Rect()

        for (f in 1..fretCount) {
            yNutPos += fretWidth
            fretWidth = fretWidth / 1.058f
            // Fret numbers are zero padded, so 3 prints as 03, and sit 20 dp left of the neck with
            // their baseline on the fret line.
            drawContext.canvas.nativeCanvas.drawText(
                "%02d".format(f),
                offsetXLine1 - offsetDpLine1 * 20,
                yNutPos,
                fretIndex
            )
            // Fretting line
            drawLine(
                color = foregroundColor,
                start = Offset(offsetXLine1, yNutPos),
                end = Offset(xyNutEnd.x, yNutPos),
                strokeWidth = offsetDpLine1 * 2
            )
            // Position markers
            val mark = when (f) {
                3 -> "03"
                5 -> "05"
                7 -> "07"
                9 -> "09"
                12 -> "- - 12 - -"
                15 -> "15"
                else -> null
            }
            // The marker is as tall as the next fret and centered across the neck by subtracting
            // exactCenterX; adding half of exactCenterY, which is negative, lifts the baseline by
            // about a quarter of the glyph height.
            if (mark != null) {
                posFret.textSize = fretWidth
                posFret.getTextBounds(mark, 0, mark.length, bounds)
                drawContext.canvas.nativeCanvas.drawText(
                    mark,
                    offsetXLine1 + fboardWidth / 2 - bounds.exactCenterX(),
                    yNutPos + bounds.exactCenterY() / 2,
                    posFret
                )
            }
        }

        // Vertical center of the string names, used to place open-string notes
        stringNamePaint.getTextBounds(tuning, 0, 5, bounds)
        // Negative for letters that sit on the baseline; it places the string letters and, through
        // getYfromFret, every fret 0 note.
        val nameCenterY = bounds.exactCenterY()

        // 6 strings
        for (i in 0..5) {
            // Lane i holds the i-th tuning letter, left to right; the uppercase letter goes to
            // getNoteIndex, and that result plus the fret, taken modulo 12, is matched against
            // chromaticIndex.
            val s = tuning.substring(i, i + 1).uppercase()
            val sVal = getNoteIndex(s)
            // The center of lane i: the neck edge plus i lanes plus half a lane.
            val xPosString = offsetXLine1 + frontWidth * i + distanceXpx

            // Thickness falls from 3 dp on lane 0 to 0.5 dp on lane 5.
            drawLine(
                color = stringColor,
                start = Offset(xPosString, nutY),
                end = Offset(xPosString, fretboardHeight + nutY),
                strokeWidth = (6 - i) * sdp05
            )

            // Draw frets positions
            var fretWidth = firstFretPos
            var yNutPos = nutY

            //Draw fret points and scale notes and chords
            for (f in 0..fretCount) {
                // Scale and chord note index for each fret
                val scaleNumPos =
                    guitarlyVM.scaleNotes.indexOfFirst { it.chromaticIndex == (sVal + f) % 12 }
                val chordNumPos =
                    guitarlyVM.playingChordScale.chordNotes.indexOfFirst { it.chromaticIndex == (sVal + f) % 12 }

                // Fret 0 stays at the nut; for f > 0 this stepping makes notePos equal
                // getYfromFret(nutY, f, ...), half the next fret's height above fret line f.
                if (f > 0) {
                    yNutPos += fretWidth
                    fretWidth = fretWidth / 1.058f
                }
                //Scale notes and Chord notes
                var notePos = yNutPos - fretWidth / 2

                // Scale notes
                if (guitarlyVM.showScaleNotes) {
                    if (scaleNumPos > -1) {
                        // Open-string notes move above the nut; their circle gets no label, and
                        // the string letter drawn later covers it.
                        if (f == 0) notePos =
                            getYfromFret(nutY, 0, firstFretPos, nameCenterY)

                        // A radius of half a lane makes circles on neighbouring strings touch
                        // without overlapping.
                        val r = frontWidth * .5f
                        drawCircle(
                            color = scaleNoteColor,
                            radius = r,
                            center = Offset(xPosString, notePos)
                        )

                        if (f > 0) {
                            val chromatic = guitarlyVM.scaleNotes[scaleNumPos].note
                            val interval = guitarlyVM.scaleNotes[scaleNumPos].intervalName
                            // Option 0 shows the note name, 1 the interval, and any other value
                            // falls back to the note name.
                            val text = when (guitarlyVM.displayNoteOption) {
                                0 -> chromatic
                                1 -> interval
                                else -> chromatic
                            }
                            playScale.getTextBounds(text, 0, text.length, bounds)
                            drawContext.canvas.nativeCanvas.drawText(
                                text,
                                xPosString - bounds.exactCenterX(),
                                notePos - bounds.exactCenterY(),
                                playScale
                            )
                        }
                    }
                }

                if (guitarlyVM.showChordNotes) {
                    if (chordNumPos > -1) {
                        if (f == 0) notePos =
                            getYfromFret(nutY, 0, firstFretPos, nameCenterY)

                        // Chord tones get a smaller circle drawn after the scale circle, so a note
                        // in both shows a ring of the scale color around the chord disc, and the
                        // chord label covers the scale label.
                        val r = frontWidth * .4f
                        drawCircle(
                            color = chordNoteColor,
                            radius = r,
                            center = Offset(xPosString, notePos)
                        )

                        if (f > 0) {
                            val chromatic = guitarlyVM.playingChordScale.chordNotes[chordNumPos].note
                            val interval =
                                guitarlyVM.playingChordScale.chordNotes[chordNumPos].intervalName
                            val text = when (guitarlyVM.displayNoteOption) {
                                0 -> chromatic
                                1 -> interval
                                else -> chromatic
                            }

                            strokeScale.getTextBounds(text, 0, text.length, bounds)
                            drawContext.canvas.nativeCanvas.drawText(
                                text,
                                xPosString - bounds.exactCenterX(),
                                notePos - bounds.exactCenterY(),
                                strokeScale
                            )
                        }
                    }
                }

                // The letter is drawn after both circles of the open string, so it stays on top.
                if (f == 0) {
                    drawContext.canvas.nativeCanvas.drawText(
                        tuning.substring(i, i + 1), xPosString, nutY + nameCenterY, stringNamePaint
                    )
                }
            }

            // Excercise scale notes
            if (guitarlyVM.song.isExercise) {
                // x is (6 - string) lanes from the neck edge, so string 6 lands in lane 0 under
                // the first tuning letter and string 1 in lane 5; the label is the interval for
                // option 0, otherwise the finger.
                guitarlyVM.playingChordScale.exercise?.getFullScale()?.forEach { e ->
                    var xR = offsetXLine1 + (6 - e.string) * frontWidth
                    xR += distanceXpx
                    val yR = getYfromFret(nutY, e.fret, firstFretPos, nameCenterY)

                    val note = when (guitarlyVM.displayNoteOption) {
                        0 -> e.interval
                        1 -> e.finger
                        else -> e.finger
                    }
                    exercise.getTextBounds(note, 0, note.length, bounds)
                    val r = frontWidth * .5f
                    drawCircle(color = scaleNoteColor, radius = r, center = Offset(xR, yR))
                    drawContext.canvas.nativeCanvas.drawText(
                        note, xR - bounds.exactCenterX(), yR - bounds.exactCenterY(), exercise
                    )
                }
            }

            // Chord notes voice
            guitarlyVM.playingChordScale.chordVoice.chordVoicing.chord().forEach { v ->
                var xPos = offsetXLine1 + (6 - v.string) * frontWidth
                xPos += distanceXpx
                val yPos = getYfromFret(nutY, v.fret, firstFretPos, nameCenterY)

                val r = frontWidth * .5f
                drawCircle(color = chordVoiceColor, radius = r, center = Offset(xPos, yPos))

                // The voicing shows intervals for options 0 and 1, and fingers for 2 or any other
                // value.
                val note = when (guitarlyVM.displayNoteOption) {
                    0 -> v.interval
                    1 -> v.interval
                    2 -> v.finger
                    else -> v.finger
                }

                stroke.getTextBounds(note, 0, note.length, bounds)
                drawContext.canvas.nativeCanvas.drawText(
                    note, xPos - bounds.exactCenterX(), yPos - bounds.exactCenterY(), stroke
                )
            }
        }

        //Notes excercises
        if (guitarlyVM.song.isExercise) {
            // A 7 px outline marks every exercise note, with lanes mapped from string numbers as
            // above.
            val exerciseScale = guitarlyVM.exerciseScale
            exerciseScale.forEach {
                var xR = offsetXLine1 + (6 - it.string) * frontWidth
                xR += distanceXpx
                val yR = getYfromFret(nutY, it.fret, firstFretPos, nameCenterY)
                val r = frontWidth * .5f
                drawCircle(
                    style = Stroke(width = 7f),
                    color = exerciseRingColor,
                    radius = r,
                    center = Offset(xR, yR)
                )
            }

            val exercisePntrs = guitarlyVM.exercisePntrs
            if (exercisePntrs != null) {
                // chordTapCntr counts from 1: a value of 3 reads exercisePntrs[2] to pick the
                // exerciseScale entry; 0, or a count above the pointer list size, draws no current
                // note.
                if (exercisePntrs.size >= guitarlyVM.chordTapCntr && guitarlyVM.chordTapCntr > 0) {
                    val current = try {
                        exerciseScale[exercisePntrs[guitarlyVM.chordTapCntr - 1]]
                    } catch (e: Exception) {
                        // Used when the pointer indexes outside exerciseScale. The tap count wraps
                        // modulo the exercise note count, so the index stays inside exerciseScale.
                        exerciseScale[guitarlyVM.chordTapCntr % exerciseScale.size]
                    }

                    val xR = offsetXLine1 + (6 - current.string) * frontWidth + distanceXpx
                    val yR = getYfromFret(nutY, current.fret, firstFretPos, nameCenterY)
                    // Slightly larger than the outline radius, so the filled current note covers
                    // its ring.
                    val r = frontWidth * .52f
                    drawCircle(
                        color = currentNoteColor, radius = r, center = Offset(xR, yR)
                    )
                    // The sound is started from the draw pass, once for each tap of the beat loop,
                    // not on every redraw of this Canvas.
                    if (guitarlyVM.play && guitarlyVM.leadNoteDue) {
                        guitarlyVM.leadNoteDue = false
                        PlayingLead.playLead(current.midiNote, guitarlyVM.leadVol)
                    }
                }
            }
        }

        // Big beat
        if (guitarlyVM.currBar == 0 && guitarlyVM.currBeat > 0) {
            // Only the first character is measured, so the centering fits a one-digit beat; the
            // numeral is as tall as the board is wide and appears only while currBar is 0.
            beat.getTextBounds(guitarlyVM.currBeat.toString(), 0, 1, bounds)
            drawContext.canvas.nativeCanvas.drawText(
                guitarlyVM.currBeat.toString(),
                size.width / 2 - bounds.exactCenterX(),
                size.height / 2 - bounds.exactCenterY(),
                beat
            )
        }
    }
}


/**
 * For fret 2 with firstFretPos 40: tot = 40 + 37.81 = 77.81, fretWidth ends at 35.73, and the
 * result is nutY + 77.81 - 17.87 = nutY + 59.94.
 */
fun getYfromFret(nutYPosition: Float, fret: Int, firstFretPos: Float, nameCenterY: Float): Float {
    // The fretboard passes nameCenterY as the last argument. That value is negative for text sitting on
    // its baseline, so fret 0 lands above the nut, where open-string notes are drawn.
    if (fret == 0) return nutYPosition + nameCenterY * 2 - 3f
    // For a negative fret the range 1..fret is empty, so the result is nutY - firstFretPos / 2.
    var fretWidth = firstFretPos
    var tot = 0f
    for (f in 1..fret) {
        tot += fretWidth
        fretWidth = fretWidth / 1.058f
    }
    // fretWidth has been divided once more than the number of frets summed, so this subtracts half
    // of the next fret's height, the same offset DrawFretboard uses for notePos.
    tot = nutYPosition + tot - fretWidth / 2
    return tot
}
