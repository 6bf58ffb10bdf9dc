/*
 * Maps a color to the bold 16sp title style with a 24sp line height, 1.5 times the font size.
 */
package app.typography

import androidx.compose.ui.unit.sp



import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.text.style.LineBreak

internal object TypographyDefaultTitleMedium : (Color) -> TextStyle {
    override operator fun invoke(arg: Color): TextStyle {
        // Heading line breaking balances wrapped lines rather than filling each line to the full
        // width.
        return TextStyle(
            color = arg,
            fontSize = 16.sp,
            fontWeight = FontWeight(700),
            lineHeight = 24.sp,
            lineBreak = LineBreak.Heading
        )
    }
}
