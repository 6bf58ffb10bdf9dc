/*
 * Immutable snapshot of the premium screen: progress and dialog flags, offer configuration, the
 * resolved status, the login state and the plan lists. The derived properties in the body are
 * computed once at construction, so every copy() recomputes them from the new fields.
 * createInitial builds the starting state with no plans, no selection, NotLoggedIn and NotPremium,
 * keeping only the configuration values passed in.
 */
package com.drarero.nozokimi.ui.premium

import app.auth.LoginState
import app.purchase.plan.Plan

data class UiState(
    val isLoading: Boolean,
    val isUpgrading: Boolean,
    val isLoggingIn: Boolean,
    val shouldShowOfferWall: Boolean,
    val skyfallPremiumBannerUrl: String?,
    val shouldShowLifetimePlan: Boolean,
    val purchaseButtonText: String,
    val premiumStatus: PremiumStatus,
    val loginStatus: LoginState,
    val planList: List<Plan>,
    val salePlanList: List<Plan>,
    val selectedPlan: Plan?,
    val shouldShowUpgradedDialog: Boolean,
    val shouldShowStopCancellationDialog: Pair<Plan, Plan>?,
    val shouldShowRecommendGoogleLoginDialog: Boolean,
    val shouldShowWelcomeSaleDialog: Boolean,
    val needGoogleLogin: Boolean,
) {
    val isBusy = isLoading || isUpgrading || isLoggingIn
    /**
     * RewardExpired also counts as premium here, because only NotPremium is excluded.
     */
    val isPremiumUser = premiumStatus !is PremiumStatus.NotPremium
    /**
     * A Purchased user never sees the banner; Rewarding, RewardExpired and NotPremium users see it
     * only when the offer wall is on.
     */
    val shouldShowUpgradeBanner = premiumStatus !is PremiumStatus.Purchased && shouldShowOfferWall
    val defaultPlan = planList.firstOrNull { it.isActive }
    /**
     * A lifetime plan counts only if it is active; shouldShowLifetimePlan is not checked here.
     */
    val hasLifetimePlan: Boolean = planList.any { it.isLifetime && it.isActive }
    /**
     * Same selection as defaultPlan: the first active plan, or null when the list is empty or has
     * no active plan.
     */
    val firstSelectablePlan: Plan? = planList.firstOrNull { it.isActive }
    val needsGoogleLoginPrompt = needGoogleLogin && loginStatus is LoginState.AnonymousLogin

    companion object {
        fun createInitial(
            shouldShowOfferWall: Boolean,
            skyfallPremiumBannerUrl: String?,
            shouldShowLifetimePlan: Boolean,
            purchaseButtonText: String,
            needGoogleLogin: Boolean,
            shouldShowWelcomeSaleDialog: Boolean,
        ) = UiState(
            isLoading = false,
            isUpgrading = false,
            isLoggingIn = false,
            shouldShowOfferWall = shouldShowOfferWall,
            skyfallPremiumBannerUrl = skyfallPremiumBannerUrl,
            shouldShowLifetimePlan = shouldShowLifetimePlan,
            purchaseButtonText = purchaseButtonText,
            premiumStatus = PremiumStatus.NotPremium,
            loginStatus = LoginState.NotLoggedIn,
            planList = emptyList(),
            salePlanList = emptyList(),
            selectedPlan = null,
            shouldShowUpgradedDialog = false,
            shouldShowStopCancellationDialog = null,
            shouldShowRecommendGoogleLoginDialog = false,
            shouldShowWelcomeSaleDialog = shouldShowWelcomeSaleDialog,
            needGoogleLogin = needGoogleLogin,
        )
    }
}
