/*
 * Holds the color constants for a light and a dark scheme, with each role paired with an "on"
 * color for content drawn over it. The two sets mirror each other role for role, and several roles
 * reuse one value.
 */
package guitar.solo.theme

import androidx.compose.ui.graphics.Color

/**
 * Each literal is packed as 0xAARRGGBB, so 0xFF142026 gives alpha FF, red 14, green 20 and blue
 * 26. Every value here has alpha FF and is fully opaque.
 */
val primaryLight = Color(0xFF142026)
/**
 * Lowercase 0xff and uppercase 0xFF give the same value.
 */
val onPrimaryLight = Color(0xffffffff)
val primaryContainerLight = Color(0xFF354147)
val onPrimaryContainerLight = Color(0xFFC9D6DD)
val secondaryLight = Color(0xFF3D627D)
val onSecondaryLight = Color(0xffffffff)
val secondaryContainerLight = Color(0xFF8CB1CE)
val onSecondaryContainerLight = Color(0xFF002438)
val tertiaryLight = Color(0xFF241B27)
val onTertiaryLight = Color(0xffffffff)
val tertiaryContainerLight = Color(0xFF453B48)
val onTertiaryContainerLight = Color(0xFFDDCEDE)
val errorLight = Color(0xFFBA1A1A)
val onErrorLight = Color(0xffffffff)
val errorContainerLight = Color(0xFFFFDAD6)
val onErrorContainerLight = Color(0xFF410002)
/**
 * background, surface and surfaceBright share FBF9F9 in the light set.
 */
val backgroundLight = Color(0xFFFBF9F9)
val onBackgroundLight = Color(0xFF1B1C1C)
val surfaceLight = Color(0xFFFBF9F9)
val onSurfaceLight = Color(0xFF1B1C1C)
val surfaceVariantLight = Color(0xFFDFE3E6)
val onSurfaceVariantLight = Color(0xFF43474A)
val outlineLight = Color(0xFF73787A)
val outlineVariantLight = Color(0xFFC3C7CA)
val scrimLight = Color(0xff000000)
val inverseSurfaceLight = Color(0xFF303031)
val inverseOnSurfaceLight = Color(0xFFF3F0F0)
/**
 * Equal to primaryDark, so the inverse primary of one set is the other set's primary.
 */
val inversePrimaryLight = Color(0xFFBBC8D0)
val surfaceDimLight = Color(0xFFDCD9DA)
val surfaceBrightLight = Color(0xFFFBF9F9)
val surfaceContainerLowestLight = Color(0xffffffff)
val surfaceContainerLowLight = Color(0xFFF5F3F3)
val surfaceContainerLight = Color(0xFFF0EDED)
val surfaceContainerHighLight = Color(0xFFEAE7E8)
val surfaceContainerHighestLight = Color(0xFFE4E2E2)

val primaryDark = Color(0xFFBBC8D0)
val onPrimaryDark = Color(0xFF263238)
val primaryContainerDark = Color(0xFF1D292F)
val onPrimaryContainerDark = Color(0xFFA8B5BD)
val secondaryDark = Color(0xFFA6CBE9)
val onSecondaryDark = Color(0xFF06344C)
val secondaryContainerDark = Color(0xFF7A9EBB)
val onSecondaryContainerDark = Color(0xFF000B14)
val tertiaryDark = Color(0xFFD0C2D2)
val onTertiaryDark = Color(0xFF362D39)
val tertiaryContainerDark = Color(0xFF2D2430)
val onTertiaryContainerDark = Color(0xFFBCAEBE)
val errorDark = Color(0xFFFFB4AB)
val onErrorDark = Color(0xFF690005)
val errorContainerDark = Color(0xFF93000A)
val onErrorContainerDark = Color(0xFFFFDAD6)
/**
 * In the dark set, background, surface and surfaceDim all share 131314.
 */
val backgroundDark = Color(0xFF131314)
val onBackgroundDark = Color(0xFFE4E2E2)
val surfaceDark = Color(0xFF131314)
val onSurfaceDark = Color(0xFFE4E2E2)
val surfaceVariantDark = Color(0xFF43474A)
val onSurfaceVariantDark = Color(0xFFC3C7CA)
val outlineDark = Color(0xFF8D9194)
/**
 * Shares 43474A with surfaceVariantDark and onSurfaceVariantLight.
 */
val outlineVariantDark = Color(0xFF43474A)
val scrimDark = Color(0xFF000000)
/**
 * Equal to onSurfaceDark and surfaceContainerHighestLight, while inverseOnSurfaceDark reuses
 * inverseSurfaceLight.
 */
val inverseSurfaceDark = Color(0xFFE4E2E2)
val inverseOnSurfaceDark = Color(0xFF303031)
val inversePrimaryDark = Color(0xFF546067)
val surfaceDimDark = Color(0xFF131314)
val surfaceBrightDark = Color(0xFF393939)
val surfaceContainerLowestDark = Color(0xFF0E0E0F)
val surfaceContainerLowDark = Color(0xFF1B1C1C)
val surfaceContainerDark = Color(0xFF1F2020)
val surfaceContainerHighDark = Color(0xFF2A2A2A)
val surfaceContainerHighestDark = Color(0xFF353535)
