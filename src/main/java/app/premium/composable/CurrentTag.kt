/*
 * Draws a white tag 16dp tall with a 1dp border in the dim surface colour and centres the
 * current-plan text in it.
 */
package app.premium.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.typography.LocalTypography
import com.drarero.nozokimi.R

/** The "current plan" tag on the plan the user owns (CurrentTagKt.java is its decompiled form). */
@Composable
fun CurrentTag() {
    val typography = LocalTypography.current
    // RoundedCornerShape(50) rounds by 50 percent of the size, which turns the border's short ends
    // into semicircles.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .border(1.dp, colorResource(R.color.light__surface_dim), RoundedCornerShape(50))
            .height(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // A 12sp line height plus 2dp padding above and below fills the 16dp height exactly at the
        // default font scale: 2 + 12 + 2 = 16.
        Text(
            text = stringResource(R.string.common__current_plan),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            style = typography.labelXSmall(colorResource(R.color.light__surface_dim)).copy(lineHeight = 12.sp),
        )
    }
}
