package guitar.solo

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.system.exitProcess

/**
 * The start: runs MainActivity under Robolectric (Android's stand-in here) on a phone-sized screen
 * (robolectric.properties) until told to quit. Steps come from -Dsteps (separated by ';') or else
 * from standard input, one a line: click TEXT, tap X Y, doubletap X Y, swipe X1 Y1 X2 Y2 (in the
 * PNGs' pixels), back, wait SECONDS, shot, quit. After each step it prints the texts on screen and
 * saves start-shots/NN.png; it prints each activity the app starts.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        val screen = Screen(rule)
        val given = System.getProperty("steps").orEmpty().trim()
        val steps = if (given.isNotEmpty()) given.split(';', '\n').asSequence()
        else generateSequence { readlnOrNull() }
        var n = 0
        show(screen, "start", n++)
        for (line in steps.map { it.trim() }.filter { it.isNotEmpty() }) {
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            try {
                when (word) {
                    "quit" -> return
                    "click" -> screen.click(rest)
                    "tap", "doubletap", "swipe" -> {
                        val at = rest.split(' ').filter { it.isNotEmpty() }.map { it.toFloat() }
                        when (word) {
                            "tap" -> screen.tap(at[0], at[1])
                            "doubletap" -> screen.doubleTap(at[0], at[1])
                            else -> screen.swipe(at[0], at[1], at[2], at[3])
                        }
                    }
                    "back" -> screen.back()
                    "wait" -> screen.wait(rest.toDouble())
                    "shot" -> {}
                    else -> { println("? unknown step: $line"); continue }
                }
            } catch (e: Throwable) {
                println("! $line: ${e.message}")
            }
            screen.startedActivities().forEach { println("started activity: $it") }
            show(screen, line, n++)
        }
    }

    private fun show(screen: Screen, step: String, n: Int) {
        val file = File("start-shots/%02d.png".format(n))
        screen.shot(file)
        println("=== after '$step' (${file.path})")
        screen.texts().forEach { println("  $it") }
        System.out.flush()
    }
}

fun main() {
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
