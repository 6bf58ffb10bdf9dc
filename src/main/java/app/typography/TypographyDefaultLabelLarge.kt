/*
 * Builds the 14sp label style in the given color at weight 600, the value of FontWeight.SemiBold.
 */
package app.typography

import androidx.compose.ui.unit.sp



import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight

internal object TypographyDefaultLabelLarge : (Color) -> TextStyle {
    override operator fun invoke(arg: Color): TextStyle {
        // The 20sp line height leaves 6sp over the 14sp font.
        return TextStyle(
            color = arg,
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            lineHeight = 20.sp
        )
    }
}
