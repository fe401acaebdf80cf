package guitar.solo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.TouchInjectionScope
import androidx.compose.ui.test.click
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.ViewModelProvider
import androidx.test.espresso.Espresso
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Stands in for a phone's screen and touch under Robolectric: reads the texts on screen, clicks a
 * text or a content description, taps, double-taps and swipes at a point, presses back, lets real
 * time pass with the main looper advancing, and saves the windows as a PNG. Used by the start (Start.kt) and the tests.
 */
class Screen(private val rule: AndroidComposeTestRule<*, *>) {

    init {
        // All tests share one sandbox, where lifecycle's AndroidViewModelFactory keeps the first
        // test's Application (and so its preferences) for every later GuitarlyVM; drop it.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * Animations run on the compose clock, which each look or touch moves on by a second, while
     * the app's own timing (playback) runs on the main looper, which only [wait] moves, in step
     * with real time.
     */
    private fun settle() {
        rule.mainClock.autoAdvance = false
        rule.waitForIdle()
        rule.mainClock.advanceTimeBy(1000)
        rule.waitForIdle()
    }

    /** Texts and content descriptions on screen, in drawing order, dialogs last. */
    fun texts(): List<String> {
        settle()
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode, width: Float) {
            val left = node.positionInWindow.x
            if (left + node.size.width <= 0f || left >= width) return // off screen, e.g. a closed drawer
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
            node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { out += "(${it.name})" }
            node.children.forEach { walk(it, width) }
        }
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
            .forEach { walk(it, it.boundsInWindow.right) }
        return out
    }

    fun has(text: String) = texts().any { it == text || it == "[$text]" }

    /**
     * Clicks the last node (the top-most) whose text, or else content description, is [text] (or
     * else holds it). A label that takes no click stands for the switch or button in its row.
     */
    fun click(text: String) {
        settle()
        val nodes = listOf(
            rule.onAllNodesWithText(text, useUnmergedTree = true),
            rule.onAllNodesWithContentDescription(text, useUnmergedTree = true),
            rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true),
        ).firstOrNull { it.fetchSemanticsNodes().isNotEmpty() }
        checkNotNull(nodes) { "nothing on screen reads '$text'" }
        val count = nodes.fetchSemanticsNodes().size
        val node = nodes[count - 1].fetchSemanticsNode()
        val inRow = rule.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val row = inRow.fetchSemanticsNodes().indexOfLast {
            it.boundsInWindow.center.y in node.boundsInWindow.top..node.boundsInWindow.bottom
        }
        if (generateSequence(node) { it.parent }.none { SemanticsActions.OnClick in it.config } && row >= 0) {
            inRow[row].performClick()
        } else {
            nodes[count - 1].performClick()
        }
        settle()
    }

    /**
     * Touches the top-most window at ([x], [y]) in the pixels of the saved PNGs (the screen's),
     * where there may be no text to click: the chord chart, pages, sliders, lists.
     */
    private fun touch(x: Float, y: Float, gesture: TouchInjectionScope.(Offset) -> Unit) {
        settle()
        val at = Offset(x, y)
        val roots = rule.onAllNodes(isRoot())
        val nodes = roots.fetchSemanticsNodes()
        val top = nodes.indexOfLast { Rect(it.positionOnScreen, it.size.toSize()).contains(at) }
        check(top >= 0) { "no window at $x $y" }
        roots[top].performTouchInput { gesture(at - nodes[top].positionOnScreen) }
        settle()
    }

    fun tap(x: Float, y: Float) = touch(x, y) { click(it) }

    fun doubleTap(x: Float, y: Float) = touch(x, y) { doubleClick(it) }

    fun swipe(x1: Float, y1: Float, x2: Float, y2: Float) = touch(x1, y1) { swipe(it, it + Offset(x2 - x1, y2 - y1)) }

    fun back() {
        Espresso.pressBackUnconditionally()
        settle()
    }

    /**
     * Lets [seconds] of real time pass while the main looper and the compose clock follow it; the
     * activity's window is drawn 20 times a second, as a screen would (exercises sound their lead
     * notes from the fretboard's drawing).
     */
    fun wait(seconds: Double) {
        val window = windowViews().first()
        val canvas = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        val start = System.nanoTime()
        var passed = 0L // milliseconds the looper and the clock have been moved on
        var drawn = 0L
        while (passed < seconds * 1000) {
            Thread.sleep(10)
            val step = (System.nanoTime() - start) / 1_000_000 - passed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            rule.mainClock.advanceTimeBy(step)
            passed += step
            if (passed - drawn >= 50) window.draw(canvas).also { drawn = passed }
        }
        settle()
    }

    /** The activities the app asked Android to start since the last call, as "action uri". */
    fun startedActivities(): List<String> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.map { "${it.action} ${it.data}" }.toList()
    }

    /** Draws every window (the activity, then dialogs and pop-ups) into one PNG. */
    fun shot(file: File) {
        settle()
        val views = windowViews().filter { it.width > 0 && it.height > 0 }
        val base = views.first()
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        views.forEachIndexed { i, view ->
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            if (i > 0) canvas.drawColor(0x66000000) // dims what lies behind a dialog
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(instance) as List<View>).toList()
    }
}
