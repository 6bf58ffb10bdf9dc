/*
 * Draws one row for a sale plan, with a selection icon, the billing period and title, an optional
 * tag, and the regular and sale prices. Whether the row can be picked comes from the plan's
 * isActive flag and its comparison with currentPlan; that one flag greys out the border, icon and
 * texts and disables the click. Selection is owned by the caller: the row only reports salePlan.id
 * through onSelected and reads back isSelected. regularPlan, when present and different from the
 * sale plan, adds the regular-price line and decides whether the sale tag is shown.
 */
package app.premium.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.purchase.plan.Plan
import app.purchase.plan.ProductId
import app.typography.LocalTypography
import com.drarero.nozokimi.R
import java.text.NumberFormat

@Composable
fun SalePlanButton(
    salePlan: Plan,
    regularPlan: Plan?,
    isSelected: Boolean,
    currentPlan: Plan?,
    onSelected: (ProductId) -> Unit
) {
    val context = LocalContext.current
    val typography = LocalTypography.current
    // An active plan is never selectable; otherwise isDifferentFrom(currentPlan) decides, so a
    // plan it reports as not different is shown greyed and cannot be tapped.
    val isSelectable = !salePlan.isActive && salePlan.isDifferentFrom(currentPlan)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                color = if (isSelected) {
                    colorResource(id = R.color.light__primary)
                } else if (isSelectable) {
                    colorResource(id = R.color.light__outline)
                } else {
                    colorResource(id = R.color.neutral__neutral80)
                },
                shape = RoundedCornerShape(4.dp)
            )
            .background(
                if (isSelected) colorResource(id = R.color.light__surface_container_low) else colorResource(id = R.color.white),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(enabled = isSelectable && !isSelected, onClick = { onSelected(salePlan.id) })
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, with no content description; a null filter keeps the drawable's
        // own colors, and only unselectable rows are tinted grey.
        Image(
            painter = painterResource(id = if (isSelected) R.drawable.ic_round_check_circle_24 else R.drawable.ic_not_selected_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = if (isSelectable) null else ColorFilter.tint(colorResource(id = R.color.neutral__neutral80))
        )
        // Weight 1 takes the leftover width, which pushes the price column to the row's end edge.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = salePlan.billingPeriod.resolve(context),
                    style = typography.bodyBoldLarge(
                        if (isSelectable) {
                            colorResource(id = R.color.black_100)
                        } else {
                            colorResource(id = R.color.neutral__neutral80)
                        }
                    )
                )
                // An active plan shows CurrentTag; otherwise the sale tag appears unless the sale
                // plan has the same id as regularPlan. With regularPlan null the id is compared
                // against null, so the tag shows.
                if (salePlan.isActive) {
                    CurrentTag()
                } else if (salePlan.id != regularPlan?.id) {
                    SalePriceTag()
                }
            }
            Text(
                text = salePlan.title,
                style = typography.labelMedium(
                    if (isSelectable) {
                        colorResource(id = R.color.light__outline)
                    } else {
                        colorResource(id = R.color.neutral__neutral80)
                    }
                )
            )
        }
        Column(
            horizontalAlignment = Alignment.End
        ) {
            // The regular-price line is skipped both when there is no regular plan and when the
            // regular plan is the sale plan itself.
            if (regularPlan != null && regularPlan.id != salePlan.id) {
                Text(
                    text = stringResource(
                        id = R.string.premium__sale_regular_price,
                        regularPlan.formattedPrice),
                    style = typography.displayLarge(
                        when {
                            isSelectable -> {
                                colorResource(id = R.color.black_100)
                            }
                            else -> {
                                colorResource(id = R.color.neutral__neutral80)
                            }
                    }
                )
                )
            }
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // The default-locale number instance adds grouping, so a priceAmount of 1200
                // becomes "1,200" in an English locale; the currency symbol is drawn as its own
                // Text.
                val priceString = NumberFormat.getNumberInstance().format(salePlan.priceAmount)
                // The three texts use alignBy(FirstBaseline) so that their differently sized
                // styles share a baseline, overriding the Row's Top alignment; the Spacer keeps
                // Top.
                Text(
                    modifier = Modifier.alignBy(FirstBaseline),
                    text = stringResource(id = R.string.common__limited_time_only),
                    style = typography.labelXSmall(
                        if (isSelectable) {
                            colorResource(id = R.color.black_100)
                        } else {
                            colorResource(id = R.color.neutral__neutral80)
                        }
                    )
                )
                Spacer(modifier = Modifier.width(width = 2.dp))
                Text(
                    modifier = Modifier.alignBy(FirstBaseline),
                    text = salePlan.currencySymbol,
                    style = typography.bodyNormalMedium(
                        if (isSelectable) {
                            // Selectable rows pass Color.Unspecified here instead of the black
                            // resource used by the label beside it.
                            Color.Unspecified
                        } else {
                            colorResource(id = R.color.neutral__neutral80)
                        }
                    )
                )
                Text(
                    modifier = Modifier.alignBy(FirstBaseline),
                    text = priceString,
                    style = typography.bodyNormalSmall(
                        if (isSelectable) {
                            Color.Unspecified
                        } else {
                            colorResource(id = R.color.neutral__neutral80)
                        }
                    )
                )
            }
        }
    }
}

/**
 * Pill-shaped sale label: RoundedCornerShape(50) is in percent, so the corners are half the 16dp
 * height; a 12sp line height plus 2dp top and bottom padding fills that height at default font
 * scale.
 */
@Composable
private fun SalePriceTag() {
    val typography = LocalTypography.current
    Box(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.light__tertiary_fixed_dim),
                shape = RoundedCornerShape(50)
            )
            .height(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.common__sale_price),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            style = typography.bodyBoldSmall(
                colorResource(id = R.color.light__on_surface))
                .copy(lineHeight = 12.sp)
        )
    }
}
