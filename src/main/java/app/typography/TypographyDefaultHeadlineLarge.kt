/*
 * Maps a color to the largest headline style, 32sp at weight 400 with a 40sp line height.
 */
package app.typography

import androidx.compose.ui.unit.sp



import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.text.style.LineBreak

internal object TypographyDefaultHeadlineLarge : (Color) -> TextStyle {
    override operator fun invoke(arg: Color): TextStyle {
        // Unlike the display styles, the headlines set LineBreak.Heading for balanced wrapping of
        // short text that spans lines.
        return TextStyle(
            color = arg,
            fontSize = 32.sp,
            fontWeight = FontWeight(400),
            lineHeight = 40.sp,
            lineBreak = LineBreak.Heading
        )
    }
}
