package premium.purchase

import app.billing.PremiumOfferRepository
import app.purchase.plan.PremiumPlanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import premium.usecase.PlanDisplayMapper
import premium.usecase.PremiumPlanState
import premium.usecase.PremiumPlansUseCase

/**
 * Use case implementation that provides the premium plans together with their display data.
 *
 * @param premiumPlanRepository Repository that provides the premium plans
 * @param saleStateCoordinator Coordinator that provides the current sale state
 * @param defaultDispatcher CoroutineDispatcher for handle asynchronous processing
 * @see PremiumPlansUseCase
 */
class PremiumPlansUseCaseImpl(
    private val premiumPlanRepository: PremiumPlanRepository,
    private val saleStateCoordinator: PremiumOfferRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : PremiumPlansUseCase {
    override fun execute(): Flow<PremiumPlanState> {
        // combine emits only once both sources have emitted, then again whenever either emits,
        // pairing it with the other's latest value. flowOn moves the sources and the mapping onto
        // defaultDispatcher; the collector keeps its own context.
        return combine(
            premiumPlanRepository.findAll(),
            saleStateCoordinator.planFlow
        ) { plans, saleState ->
            PremiumPlanState(
                planList = plans,
                planDisplayData = PlanDisplayMapper.map(saleState, plans),
            )
        }.flowOn(defaultDispatcher)
    }
}
