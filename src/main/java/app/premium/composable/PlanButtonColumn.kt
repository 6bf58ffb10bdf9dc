/*
 * Lays out plan buttons in a centered column spaced 8 dp apart, drawing either the sale list
 * through SalePlanButton or the free-trial plans through PlanButton, never both. In both branches
 * a lifetime plan is hidden when any plan is already active or the user is not premium. Every
 * button reports its ProductId through onPlanSelected.
 */
package app.premium.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.purchase.plan.Plan
import app.purchase.plan.ProductId

@Composable
fun PlanButtonColumn(
    planList: List<Plan>,
    salePlanList: List<Plan>,
    selectedProductId: ProductId?,
    currentActivePlan: Plan?,
    isPremium: Boolean,
    onPlanSelected: (ProductId) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only free-trial plans reach the regular buttons, and they also supply the regular
        // counterpart for each sale plan.
        val freeTrialPlanList = planList.filter { it.isFreeTrial }

        // Sale plans are shown unless some active plan is missing from the sale list
        val isLoaded =
            planList.isNotEmpty() && planList.any { it.isActive && !salePlanList.contains(it) }
        // Example: if sale plans exist and every active plan is also in the sale list, isLoaded is
        // false and the sale branch runs. One active plan missing from it switches to the regular
        // buttons.
        if (salePlanList.isNotEmpty() && !isLoaded) {
            // A lifetime sale plan shows only to premium users with no active plan.
            salePlanList.forEach { salePlan ->
                if (salePlan.isLifetime && currentActivePlan != null) {
                    return@forEach
                }

                if (salePlan.isLifetime && !isPremium) {
                    return@forEach
                }

                // Matches on basePlanId alone, so this takes the first free-trial plan sharing the
                // base plan, or null if none does.
                val plan = freeTrialPlanList.firstOrNull { it.id.basePlanId == salePlan.id.basePlanId }

                SalePlanButton(
                    salePlan = salePlan,
                    regularPlan = plan,
                    isSelected = salePlan.id == selectedProductId,
                    currentPlan = currentActivePlan,
                    onSelected = onPlanSelected,
                )
            }
            // Ends the column here so the regular buttons below are not drawn as well.
            return@Column
        }

        freeTrialPlanList.forEach { plan ->
            if (plan.isLifetime && currentActivePlan != null) {
                return@forEach
            }

            if (plan.isLifetime && !isPremium) {
                return@forEach
            }

            PlanButton(
                plan = plan,
                isSelected = plan.id == selectedProductId,
                currentPlan = currentActivePlan,
                onSelected = onPlanSelected,
            )
        }
    }
}
