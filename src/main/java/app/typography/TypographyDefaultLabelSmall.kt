/*
 * Builds the semibold 11sp label style in the caller's color.
 */
package app.typography

import androidx.compose.ui.unit.sp



import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight

internal object TypographyDefaultLabelSmall : (Color) -> TextStyle {
    override operator fun invoke(arg: Color): TextStyle {
        // The line height stays at 16sp as in LabelMedium, so 11sp text gets 5sp of extra space.
        return TextStyle(
            color = arg,
            fontSize = 11.sp,
            fontWeight = FontWeight(600),
            lineHeight = 16.sp
        )
    }
}
