/*
 * Drives a three-page swipeable onboarding screen. OnboardingUI hosts a HorizontalPager, and the
 * pager's page index selects an OnBoardPage from the private list. PageUI then picks a landscape
 * or portrait card from the current configuration and overlays Skip and Got it! buttons that
 * forward to the caller's callbacks. Both card layouts show the page's bullet points beside
 * LogoText and a chord diagram chosen at random by DrawDynamicChord. The pager's page count is a
 * literal that must stay equal to the list's size, because the page index goes straight into the
 * list.
 */
package guitar.solo.onBoarding

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DonutLarge
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import guitar.solo.chord.Alt7s9R5
import guitar.solo.chord.Dom9R5
import guitar.solo.chord.Maj7R5A
import guitar.solo.chord.MajR6G
import guitar.solo.chord.Min7R5A
import guitar.solo.navigationDrawer.LogoText
import guitar.solo.songEdit.DrawChord
import kotlin.random.Random

/**
 * One onboarding page: its bullet lines, rendered top to bottom in array order, and its page
 * number.
 */
data class OnBoardPage(
    val points: Array<String>,
    val pageNo: Int
    )

/**
 * Fixed page content, indexed by pager position 0–2; the third page has only two points, so its
 * card shows fewer rows.
 */
private val onboardPages =
    listOf(
        OnBoardPage(
            arrayOf(
                "The most comprehensive practice app available for modern guitarists.",
                "Build your own backing track, then see the notes to play on the animated fretboard",
                "Mix the track to get your style: drum pattern, bass pattern, chord sound, tempo and balance",
                "Scale exercises with all main soloing techniques: CAGED, chord tones and 3 notes per string."
            ),
            1
        ),
        OnBoardPage(
            arrayOf(
                "Don't turn up to band practice unprepared - get the notes and the timing right!",
                "Adapt the exercises for your own tracks, mix the backing track to suit you.",
                "Experienced guitarists try alternative modes/scales for building the perfect solo",
                "Play along with the chords, practice lead, bass or sing!"
            ),
            2
        ),
        OnBoardPage(
            arrayOf(
                "Upgrade to Professional to save your own Track library and more exercises/instruments/bass&drum patterns.",
                "Also, check out the 'guitarly' channel on Youtube for tutorials and examples."
            ),
            3
        )
    )

/**
 * Exposes the page list that OnboardingUI indexes directly, so a page index of 3 or more would
 * throw.
 */
fun getOnboardPages() = onboardPages

/**
 * Stacks the orientation-specific card and the button row in one Box, so the buttons sit at the
 * Box's bottom-start corner drawn on top of the card rather than below it; both buttons appear on
 * every page.
 */
@Composable
fun PageUI(page: OnBoardPage, onGotItClicked: () -> Unit, onSkipClicked: () -> Unit) {
    val configuration = LocalConfiguration.current
    Box(modifier = Modifier) {
        // Orientation is read from LocalConfiguration, so rotating the device recomposes into the
        // other layout.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            OnBoardLandscape(page)
        }
        else {
            OnBoardPortrait(page)
        }
        // Inside a Box this Spacer is placed at the top-start like the other children and does not
        // push the buttons down; their position comes only from the BottomStart alignment.
        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .padding(10.dp)
                .align(Alignment.BottomStart),
            verticalAlignment = Alignment.Top
        ) {
            // Skip and Got it! just invoke their callbacks; leaving onboarding is up to the
            // caller.
            Button(onClick = { onSkipClicked() }, Modifier.padding(4.dp)) {
                Text(text = "Skip")
            }
            Button(
                onClick = { onGotItClicked() },
                modifier = Modifier.padding(4.dp)
            ) {
                Text(text = "Got it!")
            }
        }
    }
}

/**
 * Portrait layout: a fixed 650 dp card whose content stacks vertically, with the chord diagram and
 * logo first and the bullet points after them.
 */
@Composable
fun OnBoardPortrait(page: OnBoardPage) {
    val shape = RoundedCornerShape(12.dp)
    Card(
        modifier = Modifier
            .padding(10.dp)
            .height(650.dp)
            .fillMaxWidth(),
        shape = shape
    ) {
        // Scrollable header column holding a 120 dp chord diagram above the logo.
        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 2.dp, end = 20.dp, bottom = 2.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            DrawDynamicChord(120.dp)
            LogoText()
        }
        // Bullet list below the header, padded 30 dp on every side.
        Column(
            modifier = Modifier
                .padding(30.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One row per point, in array order, with a 12 dp icon acting as the bullet.
            page.points.forEach { point ->
                Row(
                    modifier = Modifier.padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null description keeps the bullet out of accessibility announcements; the
                    // landscape layout gives the same icon the text "bullet point" instead.
                    Icon(
                        imageVector = Icons.Outlined.DonutLarge,
                        contentDescription = null, // decorative element
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .size(12.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Text(text = point, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/**
 * Landscape layout: a 300 dp card that scrolls vertically, with the text on the left and a larger
 * 140 dp chord diagram on the right.
 */
@Composable
fun OnBoardLandscape(page: OnBoardPage) {
    val shape = RoundedCornerShape(12.dp)
    Card(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth()
            .height(300.dp)
            .verticalScroll(rememberScrollState()),
        shape = shape
    ) {
        // align(CenterHorizontally) is available here because the Card lays out its content as a
        // Column.
        Row(
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                .align(Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Text column held at 600 dp wide, with the logo on top and the bullet points below
            // it.
            Column(
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp)
                    .width(600.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(start = 10.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    LogoText()
                }
                page.points.forEach { point ->
                    Row(
                        modifier = Modifier.padding(vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.DonutLarge,
                            contentDescription = "bullet point",
                            modifier = Modifier
                                .padding(end = 6.dp)
                                .size(12.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Text(text = point, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
            // Chord diagram column, vertically centred beside the text.
            Column(
                verticalArrangement = Arrangement.Center
            ) {
                DrawDynamicChord(140.dp)
            }
        }
    }
}

/**
 * Entry point: the pager fills the screen and renders each page through PageUI, passing the same
 * two callbacks to every page.
 */
@Composable
fun OnboardingUI(onGotItClicked: () -> Unit, onSkipClicked: () -> Unit) {
    // Create a PagerState
    val state = rememberPagerState(pageCount = { 3 })
    // Create a HorizontalPager
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Pass in pages data
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            PageUI(getOnboardPages()[page], onGotItClicked, onSkipClicked)
        }
    }
}

/**
 * Shows one of five fixed chord shapes, rebuilding the list each time this runs, inside a
 * full-width Box aligned to its top-end corner.
 */
@Composable
fun DrawDynamicChord(width: Dp) {
    val chords =
        listOf(
            MajR6G(fret = 3).chord(),
            Alt7s9R5(fret = 3).chord(),
            Maj7R5A(fret = 3).chord(),
            Min7R5A(fret = 7).chord(),
            Dom9R5(fret = 6).chord()
        )

    // nextInt(0, 5) returns 0 to 4, one index per chord; because the pick is not remembered, any
    // recomposition may show a different chord.
    val chordIndex = Random.nextInt(0, 5)
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 25.dp, horizontal = 40.dp),
        contentAlignment = Alignment.TopEnd
    ) {
        // The diagram is drawn 10 dp narrower than requested, e.g. the 120 dp portrait width
        // becomes 110 dp.
        DrawChord(
            chords[chordIndex],
            width - 10.dp
        )
    }
}
