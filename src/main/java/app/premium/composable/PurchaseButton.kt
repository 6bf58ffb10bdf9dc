/*
 * Draws the full-width purchase card for the premium screen. One action is picked from isLoading
 * and the selected plan, and that one value chooses both the headline text and the callback fired
 * on click, so the label and the behavior stay paired. While isLoading is true, the card is white
 * with a primary outline and primary text, and the second description line is hidden.
 */
package app.premium.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.purchase.plan.Plan
import app.typography.LocalTypography
import com.drarero.nozokimi.R

@Composable
fun PurchaseButton(
    selectedPlan: Plan,
    purchaseButtonText: String,
    isLoading: Boolean,
    onClickStartTrial: () -> Unit,
    onClickPurchaseLifetimePlan: () -> Unit,
    onClickChangePlan: () -> Unit,
) {
    val typography = LocalTypography.current
    // isLoading is checked first and overrides the plan type. A subscription plan with isLoading
    // true gives ChangeSubscriptionPlan; with isLoading false it gives StartTrial. A
    // non-subscription plan with isLoading false gives PurchaseLifetime.
    val action =
        when {
            isLoading -> PurchaseAction.ChangeSubscriptionPlan
            selectedPlan.isSubscription -> PurchaseAction.StartTrial
            else -> PurchaseAction.PurchaseLifetime
        }
    // The container color switches on isLoading, together with the border added below and the
    // headline color, to form the two looks.
    Card(
        colors =
            CardDefaults.cardColors(
                containerColor =
                    if (isLoading) {
                        colorResource(id = R.color.white)
                    } else {
                        colorResource(id = R.color.light__primary)
                    },
            ),
        shape = RoundedCornerShape(4.dp),
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable {
                    // clickable comes after padding in the chain, so the outer margin does not
                    // respond to taps. The card stays clickable while loading, and a tap then
                    // calls onClickChangePlan.
                    when (action) {
                        PurchaseAction.StartTrial -> onClickStartTrial()
                        PurchaseAction.ChangeSubscriptionPlan -> onClickChangePlan()
                        PurchaseAction.PurchaseLifetime -> onClickPurchaseLifetimePlan()
                    }
                }.let {
                    // The outlined look is only used when the card is white
                    if (isLoading) {
                        // The border uses the same 4dp corner radius as the card, so the outline
                        // follows the card's edge.
                        it.border(
                            1.dp,
                            colorResource(R.color.light__primary),
                            RoundedCornerShape(4.dp),
                        )
                    } else {
                        it
                    }
                },
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 2.dp,
                pressedElevation = 6.dp,
            ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text =
                    when (action) {
                        PurchaseAction.PurchaseLifetime ->
                            stringResource(R.string.premium__button_purchase_lifetime)
                        PurchaseAction.ChangeSubscriptionPlan ->
                            stringResource(R.string.premium__button_change_plan)
                        PurchaseAction.StartTrial ->
                            purchaseButtonText.ifEmpty {
                                stringResource(R.string.premium__button_start_trial)
                            }
                    },
                style =
                    typography.titleLarge(
                        if (isLoading) {
                            colorResource(R.color.light__primary)
                        } else {
                            colorResource(R.color.light__on_primary)
                        },
                    ),
            )
            // The description follows isSubscription, not the chosen action. It reads "cancellable
            // at any time" for subscriptions and "pay only once" for other plans.
            if (!isLoading) {
                Text(
                    text =
                        stringResource(
                            if (selectedPlan.isSubscription) {
                                R.string.premium__description_cancellable_at_any_time
                            } else {
                                R.string.premium__description_pay_only_once
                            },
                        ),
                    style =
                        typography.bodyNormalSmall(
                            colorResource(R.color.light__on_primary),
                        ),
                )
            }
        }
    }
}
