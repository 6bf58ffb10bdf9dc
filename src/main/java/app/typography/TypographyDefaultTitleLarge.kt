/*
 * Maps a color to the bold 20sp title style, matching BodyBoldLarge's size, weight and line
 * height.
 */
package app.typography

import androidx.compose.ui.unit.sp



import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.text.style.LineBreak

internal object TypographyDefaultTitleLarge : (Color) -> TextStyle {
    override operator fun invoke(arg: Color): TextStyle {
        // LineBreak.Heading is the only setting that differs from BodyBoldLarge, and it gives
        // titles balanced wrapping.
        return TextStyle(
            color = arg,
            fontSize = 20.sp,
            fontWeight = FontWeight(700),
            lineHeight = 24.sp,
            lineBreak = LineBreak.Heading
        )
    }
}
