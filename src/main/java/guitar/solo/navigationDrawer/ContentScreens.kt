/*
 * Draws the static privacy page and two multi-styled wordmarks, and adds density helpers that turn
 * dp sizes into sp or pixels. Each wordmark builds one AnnotatedString from styled spans appended
 * back to back and hands it to a single Text, so every span keeps its own colour, size and font
 * family. All wordmark font sizes are given in dp and pass through dpToSp, which reads
 * LocalDensity and so must run inside composition.
 */
package guitar.solo.navigationDrawer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import guitar.solo.theme.roboto
import guitar.solo.theme.serifPro

@Composable
fun PrivacyScreen() {
    // Fills the screen with a 20dp inset and stacks the text from the top-left corner.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Privacy Policy",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineMedium
        )
        // Separates the heading from the three policy statements; the second spacer sets the
        // contact line apart in the same way.
        Spacer(Modifier.height(20.dp))
        Text(text = "This app does not collect personal data.",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(text = "This app does not keep personal data.",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(text = "This app does not share personal data.",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = "Email: contact@mail.example",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall
        )


    }
}

@Composable
fun LogoText() {
    // The two spans are appended with no separator, so the words render joined at different sizes,
    // 48dp and 32dp.
    val text = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 48.dp.dpToSp(),
                fontWeight = FontWeight.W400,
                fontFamily = serifPro
            )
        ) { append("guitar") }
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 32.dp.dpToSp(),
                fontWeight = FontWeight.W200,
                fontFamily = roboto
            )
        ) { append("SOLO") }
    }
    Text(text = text)
}

@Composable
fun LogoTextHead(proText:String) {
    // Uses the same layout as LogoText at half the size, then appends proText straight after the
    // second span with no space added; an empty proText leaves only the two fixed spans.
    val text = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 24.dp.dpToSp(),
                fontFamily = serifPro
            )
        ) { append("guitar") }
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 16.dp.dpToSp(),
                fontWeight = FontWeight.W200,
                fontFamily = roboto
            )
        ) { append("SOLO") }
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 16.dp.dpToSp(),
                fontWeight = FontWeight.W400,
                fontFamily = roboto
            )
        ) { append(proText) }
    }

    Text(text = text)
}

/**
 * Density.toSp divides by the font scale, so the text keeps its dp size whatever the user's
 * text-size setting is: at fontScale 1.5, 48.dp becomes 32.sp, which renders at 48dp again.
 */
@Composable
fun Dp.dpToSp() = with(LocalDensity.current){
    this@dpToSp.toSp()
}
/**
 * Multiplies by the screen density, for example 10.dp at density 2.75 gives 27.5f pixels.
 */
@Composable
fun Dp.dpToPx() = with(LocalDensity.current){
    this@dpToPx.toPx()
}
