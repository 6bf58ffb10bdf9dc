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
import event.UiEvent
import event.consumedEvent
import event.triggeredEvent
import app.premium.composable.InitialFeatureState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launcher.GoogleLoginLauncher
import logging.AppLogger
import app.auth.LoginState
import app.auth.UserSession
import app.purchase.plan.Plan
import app.AppPrefs
import app.remoteconfig.RemoteConfigClient
import settings.AppSettingsRepository
import app.ui.UiText
import app.tracking.OfferWallListener
import app.tracking.PremiumListener
import tts.TtsSpeaker
import usecase.PremiumPlansUseCase
import usecase.PurchaseUseCase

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
     * Both saved-state flags count only when explicitly true, so a missing or null argument reads
     * as false.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState.createInitial(
            hasOfferWall = remoteConfigClient.getOfferWallType() != null,
            bannerImageUrl = remoteConfigClient.getSkyfallPremiumBannerUrl(),
            isLifetimePlanVisible = remoteConfigClient.isShowLifetimePlan(),
            purchaseButtonText = remoteConfigClient.getPurchaseButtonText(),
            needGoogleLogin = savedStateHandle.get<Boolean>("needGoogleLogin") == true,
            shouldShowWelcomeDialog = savedStateHandle.get<Boolean>("shouldShowWelcomeSaleDialog") == true
        )
    )

    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * One-shot events are held as a value and stay until clearEffect() replaces them with a
     * consumed one. A second trigger before that overwrites the first.
     */
    private val _effects: MutableStateFlow<UiEvent<PremiumEvent>> = MutableStateFlow(consumedEvent())
    val effects: StateFlow<UiEvent<PremiumEvent>> = _effects.asStateFlow()
    val errorReporter: ErrorUiHandler = ErrorUiHandler(
        errorMapper = PremiumErrorMapper,
        actionListener = this
    )

    init {
        loadPremiumPlans()

        viewModelScope.launch {
            // Each auth event recomputes premiumStatus from whatever planList holds at that
            // moment. This keeps the status right whether the plans or the login arrive first.
            authClient.getAuthEventFlow()
                .collect { loginStatus ->
                    _uiState.update {
                        it.copy(
                            premiumStatus = PremiumStatus.fetchPremiumStatus(it.planList, loginStatus),
                            loginStatus = loginStatus
                        )
                    }
                }
        }

        // Open the offer wall right away when the screen was started for it
        val forceMoveToOfferWall: Boolean = savedStateHandle.get<Boolean>("forceMoveToOfferWall") == true
        if (forceMoveToOfferWall) {
            checkLoginStatus()
            // Cleared in saved state so that a ViewModel restored from that state does not open
            // the offer wall a second time.
            savedStateHandle["forceMoveToOfferWall"] = false
        }
    }

    private fun loadPremiumPlans() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // catch handles only upstream failures, and it ends the flow. After an error,
            // isLoading is cleared and no plan is selected.
            getPremiumPlanListUseCase.execute()
                .catch { cause ->
                    errorReporter.showError(cause)
                    _uiState.update { it.copy(isLoading = false) }
                }
                .collectLatest { premiumPlanList ->
                    val activePlan = premiumPlanList.plans.firstOrNull { it.isActive() }
                    // Default selection: the priciest sale plan, else the priciest upgrade
                    // from the active plan, else the priciest subscription plan.
                    val defaultPlan = if (premiumPlanList.salePlans.isNotEmpty()) {
                        // When every sale plan is already active, this yields null and no plan is
                        // preselected.
                        premiumPlanList.salePlans
                            .filter { !it.isActive() }
                            .maxByOrNull { it.getPriceAmount() }
                    } else if (premiumPlanList.plans.any { it.isActive() }) {
                        premiumPlanList.plans
                            .filter {
                                it.isLifetime() && it.isUpgradableFrom(activePlan) &&
                                    it.isSubscription() && !it.isActive()
                            }
                            .maxByOrNull { it.getPriceAmount() }
                    } else {
                        premiumPlanList.plans
                            .filter { it.isLifetime() && it.isSubscription() }
                            .maxByOrNull { it.getPriceAmount() }
                    }
                    _uiState.update {
                        // planList is stored most expensive first. salePlans keep the use case's
                        // order, and premiumStatus is computed from the unsorted list.
                        it.copy(
                            isLoading = false,
                            premiumStatus = PremiumStatus.fetchPremiumStatus(premiumPlanList.plans, it.loginStatus),
                            planList = premiumPlanList.plans.sortedByDescending { plan -> plan.getPriceAmount() },
                            salePlans = premiumPlanList.salePlans,
                            selectedPlan = defaultPlan
                        )
                    }
                }
        }
    }

    private fun applyFeatureState(initialFeatureState: InitialFeatureState) {
        // Cleared before the preference writes, which also go to the repository, so the
        // confirmation is not handled again.
        _uiState.update { it.copy(isPurchaseCompleted = false) }
        viewModelScope.launch {
            val autoRemoveNotification: Boolean = initialFeatureState.getAutoRemoveNotificationEnabled()
            appPrefs.setAutoRemoveNotification(autoRemoveNotification)
            appSettingsRepository.setAutoRemoveNotification(autoRemoveNotification)
            val stampInNotification: Boolean = initialFeatureState.getStampInNotificationEnabled()
            appPrefs.setStampInNotification(stampInNotification)
            appSettingsRepository.setStampInNotification(stampInNotification)
        }
    }

    fun clearEffect() {
        _effects.update { consumedEvent() }
    }

    fun resetLoading() {
        _uiState.update { it.copy(isLoggingIn = false) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        premiumTracker.onViewed()
    }

    fun handleGoogleLoginResult(data: Intent) {
        viewModelScope.launch {
            runCatching {
                authClient.linkGoogleAccount(data)
            }.onSuccess {
                // The message appears only if the auth event flow has already moved loginStatus to
                // GoogleLoggedIn. Otherwise linking succeeds silently.
                val googleLogin = uiState.value.loginStatus as? LoginState.GoogleLoggedIn
                if (googleLogin != null) {
                    _effects.update {
                        triggeredEvent(
                            PremiumEvent.ShowMessage(
                                UiText.StringResource(R.string.premium__google_login_succeeded, googleLogin.displayName)
                            )
                        )
                    }
                }
            }.onFailure {
                AppLogger.error(it)
            }
            // Cleared after both success and failure, ending the isLoggingIn set by
            // startGoogleLogin().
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

            // The banner click and the tab close are reported identically and run the same login
            // check.
            PremiumAction.OnOfferWallBannerClick -> {
                offerWallTracker.onOpened()
                onLoginStatusChecked()
            }

            PremiumAction.OnOfferWallTabClosed -> {
                offerWallTracker.onOpened()
                onLoginStatusChecked()
            }

            PremiumAction.OnLinkAccountClick -> {
                // The link-account dialog is offered only to anonymous users.
                if (uiState.value.loginStatus is LoginState.Anonymous) {
                    viewModelScope.launch {
                        _uiState.emit(_uiState.value.copy(showLinkAccountDialog = true))
                    }
                }
            }

            is PremiumAction.OnInitialFeatureStateConfirm -> {
                applyFeatureState(action.initialFeatureState)
            }

            PremiumAction.DismissWelcomeSaleComparison -> {
                _uiState.update { it.copy(welcomeSaleComparison = null) }
            }

            PremiumAction.OnCloseClick -> {
                _effects.update { triggeredEvent(PremiumEvent.Close) }
                premiumTracker.onCloseClicked()
            }

            is PremiumAction.OnCancelClick -> {
                // Cancel is ignored while the screen is busy.
                if (uiState.value.isBusy) return
                _effects.update { triggeredEvent(PremiumEvent.Cancel) }
            }

            is PremiumAction.OnGoogleLoginClick -> {
                startGoogleLogin(action.googleLoginResultLauncher)
            }

            PremiumAction.DismissWelcomeSaleDialog -> {
                _uiState.update {
                    // update may run this lambda more than once under contention. Writing the same
                    // false value repeatedly is harmless.
                    savedStateHandle["shouldShowWelcomeSaleDialog"] = false
                    it.copy(showWelcomeSaleDialog = false)
                }
            }

            PremiumAction.OnAcceptWelcomeSaleOffer -> {
                selectDefaultPlan()
            }

            PremiumAction.OnAcceptSpecialOfferVoiceOver -> {
                showVoiceOverToast()
            }

            PremiumAction.OnAcceptSpecialOfferLogin -> {
                _effects.update { triggeredEvent(PremiumEvent.NavigateToLogin) }
            }

            PremiumAction.DismissLinkAccountDialog -> {
                _uiState.update { it.copy(showLinkAccountDialog = false) }
            }

            PremiumAction.DismissGoogleLoginRequest -> {
                _uiState.update { it.copy(needGoogleLogin = false) }
            }
        }
    }

    /**
     * A speech failure is shown through the error reporter instead of propagating.
     */
    private fun showVoiceOverToast() {
        runCatching {
            ttsClient.speakResource(R.string.common__premium_voice_over_content)
        }.onFailure {
            errorReporter.showError(it)
        }
    }

    private fun checkLoginStatus() {
        viewModelScope.launch {
            when (val loginStatus = uiState.value.loginStatus) {
                is UserSession -> {
                    offerWallTracker.onLoginResult(loginStatus)
                    _effects.update { triggeredEvent(PremiumEvent.Login(loginStatus.uid)) }
                }

                LoginState.NotLoggedIn -> {
                    // Nothing is emitted for NotLoggedIn, only a log entry.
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

    private fun selectDefaultPlan() {
        // The comparison is shown only against a lifetime subscription in the same currency that
        // costs more. For example, a base of 3000 against a lifetime plan of 5000 shows the
        // comparison and keeps the screen open. Without such a plan, the click is tracked and the
        // screen closes.
        val base = uiState.value.welcomeSalePlan
        if (base != null) {
            val lifetimePlan = uiState.value.planList
                .firstOrNull { it.isLifetime() && it.isSubscription() && it.getCurrencyCode() == base.getCurrencyCode() }

            if (lifetimePlan != null && base.getPriceAmount() < lifetimePlan.getPriceAmount()) {
                _uiState.update { it.copy(welcomeSaleComparison = Pair(base, lifetimePlan)) }
                return
            }
        }
        premiumTracker.onLimitedSaleClicked()
        _effects.update { triggeredEvent(PremiumEvent.Close) }
    }

    private fun startGoogleLogin(launcher: GoogleLoginLauncher) {
        offerWallTracker.onGoogleLoginClicked()
        viewModelScope.launch {
            // On success this stays true until handleGoogleLoginResult() or resetLoading() clears
            // it.
            _uiState.update { it.copy(isLoggingIn = true) }
            runCatching {
                authClient.launchGoogleLogin(launcher)
            }.onFailure {
                _uiState.update { it.copy(isLoggingIn = false) }
                errorReporter.showError(PremiumError.GoogleLoginFailed)
            }
        }
    }

    private fun launchBillingFlow(activity: Activity) {
        val selectedPlan: Plan? = uiState.value.selectedPlan
        // Without a selected plan nothing is purchased, though the caller has already tracked the
        // click.
        if (selectedPlan == null) return
        viewModelScope.launch {
            _uiState.update { it.copy(isPurchasing = true) }
            runCatching {
                purchasePremiumPlanUseCase.purchase(activity, selectedPlan.getId())
            }.onSuccess {
                premiumTracker.onPurchased()
                _uiState.update { it.copy(isPurchasing = false, isPurchaseCompleted = true) }
            }.onFailure {
                // Only transaction failures are reported to the user. Any other failure just ends
                // the purchasing state.
                if (it is PurchasesTransactionException) {
                    premiumTracker.onPurchaseFailed()
                    errorReporter.showError(PremiumError.PurchaseFailed)
                }
                _uiState.update { state -> state.copy(isPurchasing = false) }
            }
        }
    }

    private fun restorePurchases() {
        viewModelScope.launch {
            runCatching {
                // Set inside runCatching and cleared after either outcome below.
                _uiState.update { it.copy(isLoggingIn = true) }
                authClient.signIn()
            }.onSuccess {
                offerWallTracker.onSignedIn()
                // This relies on the auth event collector having already stored the new session in
                // uiState.
                checkLoginStatus()
            }.onFailure {
                AppLogger.error(it)
            }
            _uiState.update { it.copy(isLoggingIn = false) }
        }
    }
}
