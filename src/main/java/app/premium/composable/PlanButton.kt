/*
 * Renders one selectable purchase plan row for a plan picker, plus a pill badge used inside it.
 * PlanButton derives isCurrentPlan from the plan's active flag and isDifferentFrom(currentPlan).
 * Together with isSelected, that flag drives most colors, the icon tint, the tags and whether the
 * row can be clicked. A click only reports the plan id through onSelected, so the caller owns
 * selection state and must pass the new isSelected back in before the row changes. The right
 * column shows the locale-formatted price and, for multi-month renewable plans, a struck-through
 * undiscounted total.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.purchase.plan.Plan
import app.purchase.plan.ProductId
import app.typography.LocalTypography
import com.drarero.nozokimi.R
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * Lays the row out as a status icon, a weighted label column that takes the free width, and a
 * right-aligned price column. Nothing here holds state; each recomposition recomputes the derived
 * flags from the arguments.
 */
@Composable
fun PlanButton(
    plan: Plan,
    isSelected: Boolean,
    currentPlan: Plan?,
    onSelected: (productId: ProductId) -> Unit,
) {
    val context = LocalContext.current
    val typography = LocalTypography.current
    // True only for a plan that is not active and for which isDifferentFrom(currentPlan) holds, so
    // an active plan is never clickable and its labels and price use neutral80 text.
    val isCurrentPlan = !plan.isActive && plan.isDifferentFrom(currentPlan)
    val border = if (isSelected) {
        2.dp
    } else {
        1.dp
    }
    // Selection is checked first, so a selected row always gets the primary border color whatever
    // isCurrentPlan says.
    val borderColor = when {
        isSelected -> colorResource(id = R.color.light__primary)
        isCurrentPlan -> colorResource(id = R.color.light__outline)
        else -> colorResource(id = R.color.neutral__neutral80)
    }
    val backgroundColor = if (isSelected) {
        colorResource(id = R.color.light__surface_container_low)
    } else {
        colorResource(id = R.color.white)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(
                width = border,
                color = borderColor,
                shape = RoundedCornerShape(4.dp),
            )
            .background(backgroundColor, shape = RoundedCornerShape(8.dp))
            .clickable(enabled = isCurrentPlan && !isSelected) {
                // Clicking is enabled only while isCurrentPlan is true and the row is not yet
                // selected, so neither an active plan nor an already selected row fires
                // onSelected.
                onSelected(plan.id)
            }
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(
                id = if (isSelected) {
                    R.drawable.ic_round_check_circle_24
                } else {
                    R.drawable.ic_not_selected_24
                },
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = if (isCurrentPlan) {
                // A null filter keeps the drawable's own colors for plans where isCurrentPlan is
                // true; every other plan has its icon tinted neutral80.
                null
            } else {
                ColorFilter.tint(colorResource(id = R.color.neutral__neutral80))
            },
        )
        Column(modifier = Modifier.weight(1f)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = plan.billingPeriod.resolve(context),
                    style = typography.labelSmall(
                        if (isCurrentPlan) {
                            colorResource(id = R.color.black_100)
                        } else {
                            colorResource(id = R.color.neutral__neutral80)
                        },
                    ),
                )
                // Active takes precedence: an active plan gets CurrentTag, and SalePriceTag
                // appears only on a non-active subscription for which isCurrentPlan is true.
                if (plan.isActive) {
                    CurrentTag()
                } else if (plan.isSubscription && isCurrentPlan) {
                    SalePriceTag()
                }
            }
            // The plan title line is shown only when no currentPlan was passed in.
            if (currentPlan == null) {
                Text(
                    text = plan.title,
                    style = typography.bodyNormalSmall(
                        if (isCurrentPlan) {
                            colorResource(id = R.color.light__outline)
                        } else {
                            colorResource(id = R.color.neutral__neutral80)
                        },
                    ),
                )
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            Row {
                // Symbol and amount use different text sizes, and both align by FirstBaseline so
                // their baselines line up.
                Text(
                    text = plan.currencySymbol,
                    modifier = Modifier.alignBy(FirstBaseline),
                    style = typography.bodyBoldSmall(
                        if (isCurrentPlan) {
                            colorResource(id = R.color.black_100)
                        } else {
                            colorResource(id = R.color.neutral__neutral80)
                        },
                    ),
                )
                // Formatted with the default locale's number format; for example, 1234.5 shows as
                // 1,234.5 in an English locale.
                Text(
                    text = NumberFormat.getNumberInstance().format(plan.priceAmount),
                    modifier = Modifier.alignBy(FirstBaseline),
                    style = typography.bodyBoldMedium(
                        if (isCurrentPlan) {
                            colorResource(id = R.color.black_100)
                        } else {
                            colorResource(id = R.color.neutral__neutral80)
                        },
                    ),
                )
            }
            // A null durationMonths also passes the != 1 test; the elvis two lines below then
            // returns from PlanButton, which skips only this struck-through text because it is the
            // last content.
            if (plan.isRenewable && plan.rawPrice != null && plan.durationMonths != 1) {
                // Each property is read again with an elvis that returns from PlanButton if the
                // value is null.
                val rawPrice = plan.rawPrice ?: return
                val month = plan.durationMonths ?: return
                // Undiscounted total for the whole duration, shown struck through
                val totalPrice = rawPrice * BigDecimal.valueOf(month.toLong())
                // Worked example: a rawPrice of 4.99 over 12 months gives 59.88. The total is
                // appended with BigDecimal's own toString rather than NumberFormat and padded with
                // a space on each side.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                            append(" ${plan.currencySymbol}$totalPrice ")
                        }
                    },
                    style = typography.labelMedium(
                        if (plan.isActive) {
                            // The strikethrough uses neutral80 for an active plan and plain gray
                            // otherwise.
                            colorResource(id = R.color.neutral__neutral80)
                        } else {
                            Color.Gray
                        },
                    ),
                )
            }
        }
    }
}

/**
 * Small pill badge showing the common__popular string. RoundedCornerShape(50) rounds each corner
 * by 50 percent of the size, which makes the 16dp-high box fully rounded at its ends.
 */
@Composable
private fun SalePriceTag() {
    val typography = LocalTypography.current
    Box(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.light__tertiary_fixed_dim),
                shape = androidx.compose.foundation.shape.RoundedCornerShape(50),
            )
            .height(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The labelXSmall style is copied with only its font size changed to 12sp.
        Text(
            text = stringResource(id = R.string.common__popular),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            style = typography.labelXSmall(colorResource(id = R.color.light__on_surface))
                .copy(fontSize = 12.sp),
        )
    }
}
