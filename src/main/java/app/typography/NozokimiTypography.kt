/*
 * Groups twenty text-style roles, each a function from a Color to a TextStyle, so a caller picks a
 * role and supplies the tint only when the style is used. Each default is a singleton object below
 * that fixes size, weight and line height and copies only the color into a new TextStyle.
 */
package app.typography



import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.TextStyle

/**
 * Every slot defaults to a singleton object, so two instances built with defaults hold the same
 * function objects and compare equal. copy() can replace one slot while the others keep their
 * defaults. A slot given a lambda makes equality depend on that lambda object.
 */
data class NozokimiTypography(
    val displayLarge: (Color) -> TextStyle = TypographyDefaultDisplayLarge,
    val displayMedium: (Color) -> TextStyle = TypographyDefaultDisplayMedium,
    val displaySmall: (Color) -> TextStyle = TypographyDefaultDisplaySmall,
    val headlineLarge: (Color) -> TextStyle = TypographyDefaultHeadlineLarge,
    val headLineMedium: (Color) -> TextStyle = TypographyDefaultHeadLineMedium,
    val headLineSmall: (Color) -> TextStyle = TypographyDefaultHeadLineSmall,
    val titleLarge: (Color) -> TextStyle = TypographyDefaultTitleLarge,
    val titleMedium: (Color) -> TextStyle = TypographyDefaultTitleMedium,
    val titleSmall: (Color) -> TextStyle = TypographyDefaultTitleSmall,
    val labelLarge: (Color) -> TextStyle = TypographyDefaultLabelLarge,
    val labelMedium: (Color) -> TextStyle = TypographyDefaultLabelMedium,
    val labelSmall: (Color) -> TextStyle = TypographyDefaultLabelSmall,
    val labelXSmall: (Color) -> TextStyle = TypographyDefaultLabelXSmall,
    val bodyBoldXLarge: (Color) -> TextStyle = TypographyDefaultBodyBoldXLarge,
    val bodyBoldLarge: (Color) -> TextStyle = TypographyDefaultBodyBoldLarge,
    val bodyBoldMedium: (Color) -> TextStyle = TypographyDefaultBodyBoldMedium,
    val bodyBoldSmall: (Color) -> TextStyle = TypographyDefaultBodyBoldSmall,
    val bodyNormalLarge: (Color) -> TextStyle = TypographyDefaultBodyNormalLarge,
    val bodyNormalMedium: (Color) -> TextStyle = TypographyDefaultBodyNormalMedium,
    val bodyNormalSmall: (Color) -> TextStyle = TypographyDefaultBodyNormalSmall
)
