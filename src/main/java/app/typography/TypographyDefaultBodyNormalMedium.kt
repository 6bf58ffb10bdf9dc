/*
 * Yields the regular-weight 14sp body style in the caller's color, matching BodyBoldMedium's
 * metrics except for weight.
 */
package app.typography

import androidx.compose.ui.unit.sp



import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight

internal object TypographyDefaultBodyNormalMedium : (Color) -> TextStyle {
    override operator fun invoke(arg: Color): TextStyle {
        // The 20sp line height over 14sp text leaves 6sp.
        return TextStyle(
            color = arg,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            lineHeight = 20.sp
        )
    }
}
