package guitar.solo.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import guitar.solo.R

/**
 * roboto is the platform's default sans family; serifPro is the bundled serif font (the logo's
 * "guitar").
 */
val roboto = FontFamily.Default
val serifPro = FontFamily(Font(R.font.serif_pro))

val AppTypography = Typography()
