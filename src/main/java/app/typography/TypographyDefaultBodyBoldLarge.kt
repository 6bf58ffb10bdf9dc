/*
 * Builds the bold 20sp body style for a given color; only the color varies between calls.
 */
package app.typography

import androidx.compose.ui.unit.sp



import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight

internal object TypographyDefaultBodyBoldLarge : (Color) -> TextStyle {
    override operator fun invoke(arg: Color): TextStyle {
        // The 24sp line height sits 4sp above the 20sp font size.
        return TextStyle(
            color = arg,
            fontSize = 20.sp,
            fontWeight = FontWeight(700),
            lineHeight = 24.sp
        )
    }
}
