/*
 * Draws the song's chord chart as a timeline on a Compose Canvas and lets a tap jump playback to a
 * bar. The canvas size captured by onGloballyPositioned is kept in remembered state and shared by
 * the touch handler and the drawing code. Drawing lays out one vertical line per beat, a progress
 * strip for the played part and chord names along the bottom, all read from guitarlyVM on each
 * draw.
 */
package guitar.solo.guitar

import android.graphics.Paint
import android.view.MotionEvent

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import guitar.solo.GuitarlyVM
import guitar.solo.navigationDrawer.dpToPx

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DrawChordChart(
    guitarlyVM: GuitarlyVM,
) {
    val context = LocalContext.current
    val bgColor =  MaterialTheme.colorScheme.surfaceVariant
    val playedBarColor =  MaterialTheme.colorScheme.onSurfaceVariant
    val barColor =  MaterialTheme.colorScheme.onSurfaceVariant
    val paint = Paint()
    paint.textSize = 12.dp.dpToPx()
    paint.color = MaterialTheme.colorScheme.onSurface.toArgb()

    // Stays Size.Zero until the first layout pass, so every width computed from it is zero before
    // then.
    var canvasSize by remember { mutableStateOf(Size.Zero) }
    Canvas(modifier = Modifier
        .fillMaxSize()
        .onGloballyPositioned { coordinates ->
            canvasSize = coordinates.size.toSize()
        }
        .pointerInteropFilter {
            if (it.action == MotionEvent.ACTION_DOWN) {
                // Tap x divided by one bar's width gives a zero-based bar, and adding 1 makes it
                // 1-based; for example, width 800 and 8 bars gives 100 px per bar, so a tap at x
                // 250 jumps to bar 3.
                guitarlyVM.onJump(
                    (it.x / (canvasSize.width / guitarlyVM.sectionTotalBars)).toInt() + 1
                )
            }
            // Returning false leaves the touch unconsumed.
            false
        }
    ) {

        val lineThickness = 1.dp.toPx()
        drawRect(
            color = bgColor,
            topLeft = Offset(0f, 0f),
            canvasSize
        )
        val totalBeats = guitarlyVM.song.getTotalBeats(guitarlyVM.chordChart)
        // For example, 800 px over 32 beats gives 25 px per beat.
        val beatLineWidth  = canvasSize.width / totalBeats
        for(beatCount in 0 until totalBeats) {

            // A beat index that is a multiple of beatsPerBar starts a bar and gets a line from y
            // 10 down; other beats fill only the lower half.
            if(beatCount%guitarlyVM.beatPattern.beatsPerBar == 0) {
                // new bar, solid line
                    drawLine(
                        color = barColor,
                        start = Offset(beatCount * beatLineWidth, 10f),
                        end = Offset(beatCount * beatLineWidth, canvasSize.height),

                        )
                // Check if this is the first beat in the bar
            }else{
                // New beat in the bar, thin line
                drawLine(
                    color = barColor,
                    start = Offset(
                        beatCount * beatLineWidth,
                                canvasSize.height / 2
                            ),
                    end = Offset(beatCount * beatLineWidth, canvasSize.height),
                )
            }

        }
            // Width counts full bars before progressBar plus beats into the current one;
            // progressBar 3, 4 beats per bar and currBeat 2 give 10 beats, or 250 px at 25 px per
            // beat.
            if(guitarlyVM.currBar > 0)
        drawRect(
            color = playedBarColor,
            topLeft = Offset(0f, lineThickness * 2),
            size = Size(
                (((guitarlyVM.progressBar - 1) * guitarlyVM.beatPattern.beatsPerBar +  guitarlyVM.currBeat) * beatLineWidth),
                lineThickness * 5
            ),

            )

        var cumltBeats =0
        guitarlyVM.chordChart.forEach{
            if(it.embeddedTrack == 0){ // only include chords for the main track
            // The label starts 4 px right of the chord's first beat and sits 10 px above the
            // bottom edge.
            drawContext.canvas.nativeCanvas.drawText(it.chord,
                beatLineWidth * cumltBeats + 4,
                canvasSize.height - 10f,
                paint)

            // Only main-track chords advance the offset, so embedded-track entries take no
            // horizontal space.
            cumltBeats += it.noBeats
            }
        }
    }
}
