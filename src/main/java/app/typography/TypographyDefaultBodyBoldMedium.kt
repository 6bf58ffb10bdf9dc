/*
 * Returns a new TextStyle in the given color with 14sp text at weight 700, the value
 * FontWeight.Bold holds.
 */
package app.typography

import androidx.compose.ui.unit.sp



import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight

internal object TypographyDefaultBodyBoldMedium : (Color) -> TextStyle {
    override operator fun invoke(arg: Color): TextStyle {
        // The 20sp line height leaves 6sp over the 14sp font size.
        return TextStyle(
            color = arg,
            fontSize = 14.sp,
            fontWeight = FontWeight(700),
            lineHeight = 20.sp
        )
    }
}
