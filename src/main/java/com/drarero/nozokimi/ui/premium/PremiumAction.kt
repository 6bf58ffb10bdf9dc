/*
 * Lists every event the premium screen can send, as a sealed set so a when over it can cover all
 * cases without an else. Most are argument-free objects for dialog, link and button clicks. The
 * purchase-style clicks carry the current Activity, and the Google login click carries the
 * launcher for an IntentSender-based sign-in result.
 */
package com.drarero.nozokimi.ui.premium

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.purchase.plan.Plan
import app.premium.composable.InitialFeatureState

sealed interface PremiumAction {
  data object OnStopCancellationDialogCloseClick : PremiumAction

  data object OnStopCancellationDialogContinueClick : PremiumAction

  data object OnNeedGoogleLoginDialogDismiss : PremiumAction

  data object OnRecommendGoogleLoginDialogDismiss : PremiumAction

  data object OnWelcomeSaleDialogDismiss : PremiumAction

  data object OnOfferWallBannerClick : PremiumAction

  data object OnOfferWallTabClosed : PremiumAction

  data object OnCloseClick : PremiumAction

  data object OnPhotoLinkClick : PremiumAction

  data object OnVoiceOverLinkClick : PremiumAction

  data class OnPlanSelect(val premiumPlan: Plan) : PremiumAction

  data class OnStartTrialClick(val activity: Activity) : PremiumAction

  data class OnChangePlanClick(val activity: Activity) : PremiumAction

  data object OnCancelClick : PremiumAction

  /**
   * Carries the feature state to hand on once the upgraded dialog is confirmed.
   */
  data class OnUpgradedDialogOkClick(
    val initialFeatureState: InitialFeatureState,
  ) : PremiumAction

  data class OnGoogleLoginClick(
    val googleLoginResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
  ) : PremiumAction

  data class OnPurchaseLifetimeClick(val activity: Activity) : PremiumAction

  data object OnToMissionClick : PremiumAction
}
