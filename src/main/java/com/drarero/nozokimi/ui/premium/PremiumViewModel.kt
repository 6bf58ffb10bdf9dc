/*
 * Drives a premium purchase screen: it holds the screen state in one StateFlow and one-shot
 * effects in another, and maps each UI action passed to dispatch onto state changes, tracker
 * calls, billing and sign-in. The initial state comes from remote config and saved-state flags.
 * Init then loads the plan list and follows the auth event flow. Both of those paths recompute
 * premiumStatus from the current plans and login status. Opening the offer wall goes through
 * onLoginStatusChecked: with a session it calls checkLoginStatus directly, and when not logged in
 * it first signs in anonymously in restorePurchases and then calls checkLoginStatus.
 */
package com.drarero.nozokimi.ui.premium

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import signin.AuthManager
import com.drarero.nozokimi.R
import com.revenuecat.purchases.PurchasesTransactionException
import error.ui.ErrorUiActionListener
import error.ui.ErrorUiHandler
import de.palm.composestateevents.StateEventWithContent as UiEvent
import de.palm.composestateevents.consumed as consumedEvent
import de.palm.composestateevents.triggered as triggeredEvent
import app.premium.composable.InitialFeatureState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import logging.AppLogger
import app.auth.LoginState
import app.auth.UserSession
import app.purchase.plan.Plan
import app.AppPrefs
import app.remoteconfig.RemoteConfigClient
import appsettings.AppSettingsRepository
import app.ui.UiText
import app.tracking.OfferWallListener
import app.tracking.PremiumListener
import tts.TtsSpeaker
import premium.usecase.PremiumPlansUseCase
import premium.usecase.PurchaseUseCase

class PremiumViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getPremiumPlanListUseCase: PremiumPlansUseCase,
    private val purchasePremiumPlanUseCase: PurchaseUseCase,
    private val authClient: AuthManager,
    private val appSettingsRepository: AppSettingsRepository,
    private val appPrefs: AppPrefs,
    private val ttsClient: TtsSpeaker,
    private val premiumTracker: PremiumListener,
    private val offerWallTracker: OfferWallListener,
    remoteConfigClient: RemoteConfigClient,
) : ViewModel(), DefaultLifecycleObserver, ErrorUiActionListener {
    /**
     * The offer wall is enabled only when remote config has a non-null offerWallType. The
     * saved-state flags are compared with == true, so a missing key or a null value counts as
     * false.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState.createInitial(
            shouldShowOfferWall = remoteConfigClient.offerWallType != null,
            skyfallPremiumBannerUrl = remoteConfigClient.skyfallPremiumBannerUrl,
            shouldShowLifetimePlan = remoteConfigClient.isShowLifetimePlan,
            purchaseButtonText = remoteConfigClient.purchaseButtonText,
            needGoogleLogin = savedStateHandle.get<Boolean>("needGoogleLogin") == true,
            shouldShowWelcomeSaleDialog = savedStateHandle.get<Boolean>("shouldShowWelcomeSaleDialog") == true
        )
    )

    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Starts consumed and holds only one event at a time, so triggering a new event replaces any
     * event the UI has not consumed yet. The UI must call clearEffect after handling an event.
     */
    private val _effects: MutableStateFlow<UiEvent<PremiumEvent>> = MutableStateFlow(consumedEvent())
    val effects: StateFlow<UiEvent<PremiumEvent>> = _effects.asStateFlow()
    /**
     * Errors are mapped through PremiumErrorMapper, and this ViewModel is passed as the listener
     * for the actions the error UI offers.
     */
    val errorReporter: ErrorUiHandler = ErrorUiHandler(
        PremiumErrorMapper,
        this
    )

    init {
        loadPremiumPlans()

        viewModelScope.launch {
            // Each auth event recomputes premiumStatus against whatever planList the state holds
            // at that moment, so it pairs fresh login data with the last loaded plans.
            authClient.authEventFlow
                .collect { loginStatus ->
                    val premiumStatus = PremiumStatus.resolveStatus(uiState.value.planList, loginStatus)
                    _uiState.update {
                        it.copy(
                            premiumStatus = premiumStatus,
                            loginStatus = loginStatus
                        )
                    }
                }
        }

        // Open the offer wall right away when the screen was started for it
        val forceMoveToOfferWall: Boolean = savedStateHandle.get<Boolean>("forceMoveToOfferWall") == true
        // Clearing the flag afterwards keeps a recreated ViewModel, built from the same saved
        // state, from opening the offer wall again.
        if (forceMoveToOfferWall) {
            // This reads loginStatus from the state at the time its coroutine runs, which may come
            // before the auth collector above has delivered anything.
            onLoginStatusChecked()
            savedStateHandle["forceMoveToOfferWall"] = false
        }
    }

    private fun loadPremiumPlans() {
        // isLoading is cleared in two places: in catch when loading fails, and after each
        // collected plan list.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // catch ends the flow after an error, so no further plan lists arrive. A newer
            // emission makes collectLatest drop the work on the previous one.
            getPremiumPlanListUseCase.execute()
                .catch { cause ->
                    errorReporter.showError(cause)
                    _uiState.update { it.copy(isLoading = false) }
                }
                .collectLatest { premiumPlanList ->
                    val activePlan = premiumPlanList.planList.firstOrNull { it.isActive }
                    // Default selection: the priciest sale plan, else the priciest upgrade
                    // from the active plan, else the priciest subscription plan.
                    val defaultPlan = if (premiumPlanList.planDisplayData.isNotEmpty()) {
                        premiumPlanList.planDisplayData
                            .filter { !it.isActive }
                            .maxByOrNull { it.priceAmount }
                    } else if (premiumPlanList.planList.any { it.isActive }) {
                        // An active plan exists, so only plans that differ from it and are
                        // themselves not active are candidates. The priciest one wins, and the
                        // result is null if none qualify.
                        premiumPlanList.planList
                            .filter {
                                it.isDifferentFrom(activePlan) && !it.isActive
                            }
                            .maxByOrNull { it.priceAmount }
                    } else {
                        // With no active plan, the priciest subscription is chosen. Lifetime or
                        // other non-subscription plans are never picked here.
                        premiumPlanList.planList
                            .filter { it.isSubscription }
                            .maxByOrNull { it.priceAmount }
                    }
                    // The status uses the unsorted list. Sorting below changes only the order of
                    // the plans, not which plans are in the list.
                    val premiumStatus = PremiumStatus.resolveStatus(premiumPlanList.planList, uiState.value.loginStatus)
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            premiumStatus = premiumStatus,
                            planList = premiumPlanList.planList.sortedByDescending { plan -> plan.priceAmount },
                            salePlanList = premiumPlanList.planDisplayData,
                            selectedPlan = defaultPlan
                        )
                    }
                }
        }
    }

    private fun applyFeatureState(initialFeatureState: InitialFeatureState) {
        // The upgraded dialog is hidden at once. Then each setting is written to AppPrefs and then
        // to the settings repository, so the two stores receive the same values.
        _uiState.update { it.copy(shouldShowUpgradedDialog = false) }
        viewModelScope.launch {
            val autoRemoveNotification: Boolean = initialFeatureState.isAutoRemoveNotificationEnabled
            appPrefs.setAutoRemoveNotification(autoRemoveNotification)
            appSettingsRepository.setAutoRemoveNotification(autoRemoveNotification)
            val stampInNotification: Boolean = initialFeatureState.isStampInNotificationEnabled
            appPrefs.setStampInNotification(stampInNotification)
            appSettingsRepository.setStampInNotification(stampInNotification)
        }
    }

    fun clearEffect() {
        _effects.update { consumedEvent() }
    }

    fun resetLoading() {
        // Clears only isLoggingIn. isLoading and isUpgrading are left as they are.
        _uiState.update { it.copy(isLoggingIn = false) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Runs only if this ViewModel has been added as an observer of a lifecycle.
        premiumTracker.onViewed()
    }

    /**
     * The success toast appears only if the state already holds a GoogleLogin status when linking
     * returns. That status is set solely by the auth event collector. A linking failure is logged
     * but not shown to the user.
     */
    fun handleGoogleLoginResult(data: Intent) {
        viewModelScope.launch {
            runCatching {
                authClient.linkGoogleAccount(data)
            }.onSuccess {
                val googleLogin = uiState.value.loginStatus as? LoginState.GoogleLogin
                if (googleLogin != null) {
                    _effects.update {
                        triggeredEvent(
                            PremiumEvent.ShowToast(
                                UiText.Resource(R.string.premium__google_login_succeeded, googleLogin.emailOrEmpty)
                            )
                        )
                    }
                }
            }.onFailure {
                AppLogger.error(it)
            }
            // Runs after either outcome, so the login spinner always stops once linking finishes.
            _uiState.update { it.copy(isLoggingIn = false) }
        }
    }

    fun dispatch(action: PremiumAction) {
        when (action) {

            is PremiumAction.OnPlanSelect -> {
                _uiState.update { it.copy(selectedPlan = action.premiumPlan) }
            }

            is PremiumAction.OnPurchaseLifetimeClick -> {
                premiumTracker.onLifetimeClicked()
                // The three purchase actions differ only in which tracker event they send before
                // the shared billing flow starts.
                launchBillingFlow(action.activity)
            }

            is PremiumAction.OnStartTrialClick -> {
                premiumTracker.onTrialClicked()
                launchBillingFlow(action.activity)
            }

            is PremiumAction.OnChangePlanClick -> {
                premiumTracker.onChangePlanClicked()
                launchBillingFlow(action.activity)
            }

            // The banner click and the to-mission button are reported identically and run the same
            // login check.
            PremiumAction.OnOfferWallBannerClick -> {
                offerWallTracker.onOpened()
                onLoginStatusChecked()
            }

            PremiumAction.OnToMissionClick -> {
                offerWallTracker.onOpened()
                onLoginStatusChecked()
            }

            PremiumAction.OnOfferWallTabClosed -> {
                // Only anonymous users are asked to log in with Google after leaving the offer
                // wall.
                if (uiState.value.loginStatus is LoginState.AnonymousLogin) {
                    viewModelScope.launch {
                        _uiState.emit(_uiState.value.copy(shouldShowRecommendGoogleLoginDialog = true))
                    }
                }
            }

            is PremiumAction.OnUpgradedDialogOkClick -> {
                applyFeatureState(action.initialFeatureState)
            }

            PremiumAction.OnStopCancellationDialogCloseClick -> {
                _uiState.update { it.copy(shouldShowStopCancellationDialog = null) }
            }

            PremiumAction.OnCloseClick -> {
                _effects.update { triggeredEvent(PremiumEvent.Finish) }
                premiumTracker.onDropOut()
            }

            is PremiumAction.OnCancelClick -> {
                // Cancel requests are ignored while the state reports busy.
                if (uiState.value.isBusy) return
                _effects.update { triggeredEvent(PremiumEvent.OpenCancelSubscription) }
            }

            is PremiumAction.OnGoogleLoginClick -> {
                startGoogleLogin(action.googleLoginResultLauncher)
            }

            PremiumAction.OnWelcomeSaleDialogDismiss -> {
                _uiState.update {
                    // The saved-state flag is cleared too, so the dialog does not return when the
                    // ViewModel is recreated.
                    savedStateHandle["shouldShowWelcomeSaleDialog"] = false
                    it.copy(shouldShowWelcomeSaleDialog = false)
                }
            }

            PremiumAction.OnStopCancellationDialogContinueClick -> {
                selectDefaultPlan()
            }

            PremiumAction.OnVoiceOverLinkClick -> {
                showVoiceOverToast()
            }

            PremiumAction.OnPhotoLinkClick -> {
                _effects.update { triggeredEvent(PremiumEvent.OpenPhotoNote) }
            }

            PremiumAction.OnRecommendGoogleLoginDialogDismiss -> {
                _uiState.update { it.copy(shouldShowRecommendGoogleLoginDialog = false) }
            }

            PremiumAction.OnNeedGoogleLoginDialogDismiss -> {
                _uiState.update { it.copy(needGoogleLogin = false) }
            }
        }
    }

    private fun showVoiceOverToast() {
        // Only exceptions thrown synchronously by speakResource are caught and passed to the error
        // reporter.
        runCatching {
            ttsClient.speakResource(R.string.common__premium_voice_over_content)
        }.onFailure {
            errorReporter.showError(it)
        }
    }

    private fun checkLoginStatus() {
        viewModelScope.launch {
            // With a session, the login result is reported and the offer wall is opened with the
            // session uid. In the NotLoggedIn case the call is only logged and nothing opens.
            when (val loginStatus = uiState.value.loginStatus) {
                is UserSession -> {
                    offerWallTracker.onLoginResult(loginStatus)
                    _effects.update { triggeredEvent(PremiumEvent.OpenSkyfallOfferWall(loginStatus.uid)) }
                }

                LoginState.NotLoggedIn -> {
                    AppLogger.log("loginStatusFlow.value is NotLoggedIn")
                }
            }
        }
    }

    private fun onLoginStatusChecked() {
        viewModelScope.launch {
            when (uiState.value.loginStatus) {
                is UserSession -> checkLoginStatus()
                LoginState.NotLoggedIn -> restorePurchases()
            }
        }
    }

    /**
     * Example: a first sale plan priced 980 and a lifetime plan priced 4800 in the same currency
     * set the stop-cancellation dialog with that pair and return. If there is no sale plan, no
     * lifetime plan in that currency, or the sale price is not lower, the limited-sale click is
     * tracked and the screen finishes.
     */
    private fun selectDefaultPlan() {
        val base = uiState.value.salePlanList.firstOrNull()
        if (base != null) {
            val lifetimePlan = uiState.value.planList
                .firstOrNull { it.isLifetime && it.currencyCode == base.currencyCode }

            if (lifetimePlan != null && base.priceAmount < lifetimePlan.priceAmount) {
                _uiState.update { it.copy(shouldShowStopCancellationDialog = Pair(base, lifetimePlan)) }
                return
            }
        }
        premiumTracker.onLimitedSaleClicked()
        _effects.update { triggeredEvent(PremiumEvent.Finish) }
    }

    private fun startGoogleLogin(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        // The skip event is sent before sign-in starts, whatever the outcome of the sign-in.
        offerWallTracker.onSkipped()
        viewModelScope.launch {
            // On failure the flag is cleared here. On success it stays set until
            // handleGoogleLoginResult or resetLoading clears it.
            _uiState.update { it.copy(isLoggingIn = true) }
            runCatching {
                authClient.launchSignIn(launcher)
            }.onFailure {
                _uiState.update { it.copy(isLoggingIn = false) }
                errorReporter.showError(PremiumError.LoginFailed)
            }
        }
    }

    private fun launchBillingFlow(activity: Activity) {
        val selectedPlan: Plan? = uiState.value.selectedPlan
        // With no selected plan nothing happens, although the caller in dispatch has already sent
        // its tracker event.
        if (selectedPlan == null) return
        viewModelScope.launch {
            _uiState.update { it.copy(isUpgrading = true) }
            runCatching {
                purchasePremiumPlanUseCase.execute(activity, selectedPlan.id)
            }.onSuccess {
                premiumTracker.onPurchased()
                // On success the upgraded dialog is shown. Its OK action leads to
                // applyFeatureState.
                _uiState.update { it.copy(isUpgrading = false, shouldShowUpgradedDialog = true) }
            }.onFailure {
                // Only transaction exceptions show the cancelled error. Any other failure just
                // clears isUpgrading without a message.
                if (it is PurchasesTransactionException) {
                    errorReporter.showError(PremiumError.UpgradeCancelled)
                }
                _uiState.update { state -> state.copy(isUpgrading = false) }
            }
        }
    }

    private fun restorePurchases() {
        viewModelScope.launch {
            runCatching {
                // isLoggingIn is set inside runCatching and cleared after both outcomes. On
                // success, checkLoginStatus reads loginStatus from the state, and that state
                // changes only through the auth event collector.
                _uiState.update { it.copy(isLoggingIn = true) }
                authClient.signInAnonymouslyIfNeeded()
            }.onSuccess {
                offerWallTracker.onLoginStarted()
                checkLoginStatus()
            }.onFailure {
                AppLogger.error(it)
            }
            _uiState.update { it.copy(isLoggingIn = false) }
        }
    }
}
