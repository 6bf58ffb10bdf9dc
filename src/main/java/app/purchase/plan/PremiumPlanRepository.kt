package app.purchase.plan

import kotlinx.coroutines.flow.Flow

/** The premium plans and whether the user is premium; implemented by paywall.PackageRepository. */
interface PremiumPlanRepository {

    /** Suspends until both premium sources have answered once. */
    suspend fun isPremium(): Boolean

    fun observePremium(): Flow<Boolean>

    /** The plans the user owns. */
    fun observePlan(): Flow<List<Plan>>

    /** Every plan the store offers. */
    fun findAll(): Flow<List<Plan>>

    suspend fun findPlan(ensureEnabledDetectionOnCurrentSdkVersion: Boolean, id: ProductId): Plan?
}
