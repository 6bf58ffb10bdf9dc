/*
 * Builds the semibold 12sp label style for a given color.
 */
package app.typography

import androidx.compose.ui.unit.sp



import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight

internal object TypographyDefaultLabelMedium : (Color) -> TextStyle {
    override operator fun invoke(arg: Color): TextStyle {
        // The 16sp line height gives 4sp over the 12sp font size.
        return TextStyle(
            color = arg,
            fontSize = 12.sp,
            fontWeight = FontWeight(600),
            lineHeight = 16.sp
        )
    }
}
