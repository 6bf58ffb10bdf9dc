package premium.usecase

import android.app.Activity
import app.purchase.plan.PaywallState
import app.purchase.plan.Plan
import app.purchase.plan.ProductId
import kotlinx.coroutines.flow.Flow

interface PremiumPlansUseCase {
    fun execute(): Flow<PremiumPlanState>
}

interface PurchaseUseCase {
    suspend fun execute(activity: Activity, productId: ProductId)
}

/** All plans, and the plans of the running sale (empty without one). */
data class PremiumPlanState(val planList: List<Plan>, val planDisplayData: List<Plan>)

object PlanDisplayMapper {
    /** The plans of the sale's offering; a plan's currencyCode holds its offering id. */
    fun map(saleState: PaywallState, plans: List<Plan>): List<Plan> = when (saleState) {
        is PaywallState.Available -> plans.filter { it.currencyCode == saleState.offering.identifier }
        PaywallState.NotAvailable -> emptyList()
    }
}
