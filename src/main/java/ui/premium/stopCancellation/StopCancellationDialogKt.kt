/*
 * Shows a Material 3 alert dialog that compares the plan the user now subscribes to with the plan
 * currently on offer, and lets the user continue or close. StopCancellationDialog builds the
 * title, the text and a bordered row that calls PlanDisplay once for each plan, with an arrow
 * between them. Continue runs onContinueClick and then onDismiss, so the caller hides the dialog
 * through onDismiss on every exit path. The dialog keeps no state of its own, so the caller owns
 * its visibility and both plans.
 */
package ui.premium.stopCancellation

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.purchase.plan.Plan
import app.typography.LocalTypography
import com.drarero.nozokimi.R

/**
 * Stacks a colored label badge above the plan's price line. The one colorRes both fills the badge
 * background and tints the price text, so the two always match.
 */
@Composable
private fun PlanDisplay(
    @StringRes textRes: Int,
    @ColorRes colorRes: Int,
    plan: Plan,
) {
    val typography = LocalTypography.current

    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Background is applied before padding, so the colored fill also covers the 8dp by 4dp
        // inset around the white label.
        Text(
            text = stringResource(textRes),
            modifier = Modifier
                .background(colorResource(colorRes))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            style = typography.labelMedium(colorResource(R.color.white))
        )
        // The formatted price and the month count are passed as format arguments to the string
        // resource. durationMonths must be non-null, because the !! throws a NullPointerException
        // during composition otherwise.
        Text(
            text = stringResource(
                R.string.premium__price_per_duration_months,
                plan.formattedPrice,
                plan.durationMonths!!
            ),
            style = typography.labelMedium(colorResource(colorRes))
        )
    }
}

@Composable
fun StopCancellationDialog(
    subscribingPlan: Plan,
    currentOfferingPlan: Plan,
    onDismiss: () -> Unit,
    onContinueClick: () -> Unit
) {
    val typography = LocalTypography.current

    // A back press or a tap outside calls onDismiss directly. The confirm button calls
    // onContinueClick first and onDismiss after it, so continue logic runs before the caller
    // closes the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onContinueClick()
                    onDismiss()
                }
            ) {
                Text(
                    text = stringResource(R.string.common__continue),
                    style = typography.bodyNormalSmall(colorResource(R.color.black_87))
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(
                    text = stringResource(R.string.common__close),
                    style = typography.bodyNormalSmall(colorResource(R.color.black_87))
                )
            }
        },
        title = {
            Text(
                text = stringResource(R.string.premium__stop_cancellation_dialog_title),
                style = typography.titleLarge(colorResource(R.color.black_100))
            )
        },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(R.string.premium__stop_cancellation_dialog_header),
                    style = typography.titleSmall(colorResource(R.color.black_100))
                )
                Text(
                    text = stringResource(R.string.premium__stop_cancellation_dialog_content),
                    style = typography.bodyNormalMedium(colorResource(R.color.black_87))
                )
                // The border is drawn at the outer edge before the 16dp padding, so the padding
                // falls inside the rounded frame. SpaceEvenly spreads the two plans and the arrow
                // across the full width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.black_30),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The current subscription is on the left in muted gray, and the next offering
                    // is on the right in light red, so the arrow reads as current to next.
                    PlanDisplay(R.string.premium__current_price, R.color.black_54, subscribingPlan)
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = "Arrow Forward",
                        tint = colorResource(R.color.black_30)
                    )
                    PlanDisplay(R.string.premium__next_price, R.color.light_red, currentOfferingPlan)
                }
            }
        }
    )
}
