/*
 * Draws the beat radar: a background disc, labelled concentric rings, a gray spoke for each
 * subdivision, a red hand or count-in digit, and a dot for each beat note. All inputs are read
 * from GuitarlyVM on each recomposition. The spokes, hand and note dots share one angle
 * convention: step 1 at the top, advancing clockwise.
 */
package g9.smt.guitarSoloist.radar

import android.graphics.Paint
import android.graphics.Rect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import guitar.solo.GuitarlyVM
import guitar.solo.navigationDrawer.dpToPx
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

@Composable
fun RadarDisplay(gVM: GuitarlyVM) {
    // Overwritten from tapCntr on every draw pass.
    var angle by remember { mutableFloatStateOf(0f) }
    val beatNotes = gVM.beatPattern.beatNotes
    val drumsList = searchBeatNotes(beatNotes)
    // For example, 4 beats × 4 taps gives 16 spokes.
    val subDivisionsCnt = gVM.beatPattern.beatsPerBar * gVM.beatPattern.tapsPerBeat
    val colorBack = MaterialTheme.colorScheme.surfaceContainerHigh
    val color = MaterialTheme.colorScheme.primary
    val rect = Rect()
    val paint = Paint().apply {
        textSize = 56.dp.dpToPx()
        this.color = MaterialTheme.colorScheme.inverseSurface.toArgb()
    }
    val labelPaint = Paint().apply {
        textSize = 16.dp.dpToPx()
        this.color = MaterialTheme.colorScheme.onSurfaceVariant.toArgb()
    }

    Canvas(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 50.dp)
            .fillMaxSize()
    ) {
        val toPxBy5 = 5.dp.toPx()
        val midX = size.width / 2
        val midY = size.height / 2
        // Largest radius that fits the padded canvas.
        val rad = min(midX, midY)
        // Degrees for the hand. With 16 subdivisions and tapCntr 5, this is 22.5 × 4 = 90, so the
        // hand points right; tap 1 gives 0, pointing up.
        angle = 360f/subDivisionsCnt * (gVM.tapCntr-1)
        drawCircle(colorBack, rad, Offset(midX, midY))
        for (i in drumsList.indices) {
            // Ring i has radius rad·i/4, so the first label's ring has zero radius. Each label is
            // drawn 40 dp above its ring.
            drawCircle(
                color = color, radius = rad*i/4, style = Stroke(width = 4f)
            )
            drawContext.canvas.nativeCanvas.drawText(drumsList[i], center.x, (center.y - rad*i/4 - 8*toPxBy5), labelPaint)
        }
        /*
            Draw the red bar, or the beat number previous to first beat of the bar.
         */
        if (gVM.currBar != 0 || gVM.currBeat <= 0) {
            drawContext.canvas.nativeCanvas.apply {
                // Saving and restoring keeps the rotation on the hand alone, so the spokes and
                // dots stay unrotated.
                save()
                rotate(angle, midX, midY)
                drawLine(
                    color = Color.Red,
                    start = Offset(midX, midY),
                    end = Offset(midX, midY - rad),
                    strokeWidth = 6f
                )
                restore()
            }
        } else {
            // Only the first character is measured; its bounds centre the digit on the canvas
            // middle.
            paint.getTextBounds(gVM.currBeat.toString(), 0, 1, rect)
            drawContext.canvas.nativeCanvas.drawText(gVM.currBeat.toString(), size.width/2 - rect.exactCenterX(),
                size.height/2 - rect.exactCenterY(), paint)
        }
        val stepSize = (2 * PI / subDivisionsCnt).toFloat()
        val startAngle = -PI.toFloat()/2
        // Spoke i−1 matches the angle that toBeatPoints gives tap i.
        for (i in 1..subDivisionsCnt) {
            val dx = center.x + rad * cos(stepSize * (i-1) + startAngle)
            val dy = center.y + rad * sin(stepSize * (i-1) + startAngle)
            drawLine(
                color = Color.Gray, start = Offset(midX, midY),
                end = Offset(dx, dy), strokeWidth = 2f
            )
        }
        for(elm in beatNotes.toBeatPoints(subDivisionsCnt, rad, midX, midY)) {
            // The note on the current tap is drawn red and 6 px larger.
            drawCircle(
                color = if (gVM.tapCntr == elm.tap) Color.Red else color,
                radius = if (gVM.tapCntr == elm.tap) toPxBy5+6 else toPxBy5,
                center = Offset(elm.x, elm.y)
            )
        }
    }
}
