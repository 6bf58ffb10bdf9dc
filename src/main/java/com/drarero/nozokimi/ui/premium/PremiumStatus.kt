/*
 * Models a user's premium state and derives it from the plan list plus the login state.
 * resolveStatus takes the first active plan as Purchased and, for a UserSession that has an expiry
 * date, maps token validity to Rewarding or RewardExpired; a purchase wins, then the reward,
 * otherwise NotPremium. ActiveStatus tags Purchased and Rewarding, but not RewardExpired.
 */
package com.drarero.nozokimi.ui.premium

import app.auth.LoginState
import app.auth.UserSession
import app.purchase.plan.Plan
import java.util.Date

sealed class PremiumStatus {
    data object NotPremium : PremiumStatus()
    data class RewardExpired(val expiredAt: Date) : PremiumStatus()

    sealed interface ActiveStatus

    data class Purchased(val premiumPlan: Plan) : PremiumStatus(), ActiveStatus
    data class Rewarding(val expiredAt: Date) : PremiumStatus(), ActiveStatus

    companion object {
        // The reward status is always fetched; a purchased plan takes precedence over it.
        suspend fun resolveStatus(plans: List<Plan>, loginState: LoginState): PremiumStatus {
            val purchased = findPurchasedPlan(plans)
            val reward = fetchPremiumStatus(loginState)
            return purchased ?: reward ?: NotPremium
        }

        private fun findPurchasedPlan(plans: List<Plan>): PremiumStatus? {
            return plans.firstOrNull { it.isActive }
                ?.let { PremiumStatus.Purchased(it) }
        }

        private suspend fun fetchPremiumStatus(loginState: LoginState): PremiumStatus? {
            // Non-session login states and sessions without an expiry date give null, so
            // resolveStatus falls through to NotPremium.
            val userSession = loginState as? UserSession ?: return null
            val expiredAt = userSession.getExpiryDate() ?: return null

            return when {
                userSession.isTokenValid() -> Rewarding(expiredAt = expiredAt)
                else -> RewardExpired(expiredAt = expiredAt)
            }
        }
    }
}
