package premium.purchase

import android.app.Activity
import app.AppPrefs
import app.purchase.plan.PremiumPlanRepository
import app.purchase.plan.ProductId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import premium.usecase.PurchaseUseCase

/**
 * Use case implementation for purchasing a premium plan.
 *
 * @param premiumPlanRepository Repository that provides the premium plans
 * @param appPrefs AppPrefs for store latest or current orderId
 * @param defaultDispatcher CoroutineDispatcher for handle asynchronous processing
 * @see PurchaseUseCase
 */
class PurchaseUseCaseImpl(
    private val premiumPlanRepository: PremiumPlanRepository,
    private val appPrefs: AppPrefs,
    private val defaultDispatcher: CoroutineDispatcher
) : PurchaseUseCase {
    override suspend fun execute(activity: Activity, productId: ProductId): Unit = withContext(defaultDispatcher) {
        val plan = premiumPlanRepository.findPlan(false, productId)
        // An already active plan is not bought again, and an unknown productId gives a null plan,
        // so nothing happens.
        if (plan?.isActive == true) return@withContext

        // The order id is stored only when purchase returns a transaction with a non-null orderId;
        // otherwise the previously stored id stays.
        plan?.purchase(activity)?.let { transaction ->
            transaction.orderId?.also {
                appPrefs.setLatestOrderId(it)
            }
        }
    }
}
