/*
 * Backs the main screen: it exposes premium status, voice-over eligibility, one-off UI events,
 * fragment and drawer requests, and a StateFlow of dialog flags. Premium values from the
 * repository update the FCM topic subscription as they arrive, and are combined with the TTS
 * preference into the eligibility signal that init feeds to the voice-over worker. As a
 * DefaultLifecycleObserver it restores purchases and starts remote config listening in onCreate,
 * and runs the welcome sale check in onResume. showPromotion is the shared path to the premium
 * screen: it emits the navigation event and reports where the request came from. Promotion dialogs
 * report back through handleAction, which clears the matching UiState flag.
 */
package com.drarero.nozokimi.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.AppPrefs
import app.billing.PremiumOfferRepository
import app.billing.PurchaseManager
import app.livedata.GatedLiveData
import app.ext.zipLiveData
import app.purchase.plan.PremiumPlanRepository
import app.remoteconfig.RemoteConfigClient
import app.tracking.PremiumListener
import usecase.ScheduleWelcomeSaleReminderUseCase
import com.drarero.nozokimi.NozokimiFcmService
import com.drarero.nozokimi.worker.VoiceOverNotificationServiceWorker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import tts.TtsSpeaker

class MainViewModel(
    premiumPlanRepository: PremiumPlanRepository,
    private val scheduleWelcomeSaleReminderUseCase: ScheduleWelcomeSaleReminderUseCase,
    private val appPrefs: AppPrefs,
    private val revenueCatClient: PurchaseManager,
    private val ttsClient: TtsSpeaker,
    private val workManager: WorkManager,
    private val remoteConfigClient: RemoteConfigClient,
    private val saleStateCoordinator: PremiumOfferRepository,
    private val premiumTracker: PremiumListener,
) : ViewModel(), DefaultLifecycleObserver {

    companion object

    /**
     * All MainUiEvent values below go out through this single channel, and events exposes it
     * read-only.
     */
    private val eventChannel = GatedLiveData<MainUiEvent>()
    private val mutableUiState = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()
    val events: LiveData<MainUiEvent> get() = eventChannel
    private val mutableFragmentRequests = MutableLiveData<Class<out Fragment>>()
    val fragmentRequests: LiveData<Class<out Fragment>> get() = mutableFragmentRequests
    /**
     * The first value is whether the drawer is opening. The second is the remote config choice
     * about hiding the banner.
     */
    private val mutableDrawerEvents = MutableLiveData<Pair<Boolean, Boolean>>()
    val drawerEvents: LiveData<Pair<Boolean, Boolean>> get() = mutableDrawerEvents
    /**
     * An error in the premium flow is logged and replaced by a single false, after which the flow
     * ends. Every value, including that false, also updates the FCM premium topic subscription.
     */
    val isPremium: LiveData<Boolean> = premiumPlanRepository.observePremium()
        .catch {
            Timber.e(it)
            emit(false)
        }
        .onEach { NozokimiFcmService.setPremiumTopicSubscribed(it) }
        .asLiveData(viewModelScope.coroutineContext)
    /**
     * Starts at 0, so the first back press is always outside the 2500 ms window.
     */
    private var lastActionTimeMillis: Long = 0
    val isVoiceOverEnabled = appPrefs
        .ttsEnabledFlow
        .asLiveData(context = viewModelScope.coroutineContext)
    /**
     * Each read of this getter builds a new zipped LiveData, which is true only when both premium
     * and the TTS preference are true.
     */
    val canStartVoiceOver: LiveData<Boolean>
        get() = isPremium.zipLiveData(isVoiceOverEnabled) { p1, p2 ->
            p1 && p2
        }.distinctUntilChanged()
    private var onResumeJob: Job? = null

    init {
        // Collects for the view model's lifetime. Each distinct eligibility value enqueues the
        // worker with that flag. A failed enqueue is only logged, so collection keeps running.
        viewModelScope.launch {
            canStartVoiceOver.asFlow().collect {
                try {
                    VoiceOverNotificationServiceWorker.enqueue(workManager, it)
                } catch (e: Throwable) {
                    Timber.e(e, "Failed to enqueue VoiceOverNotificationServiceWorker")
                }
            }
        }
    }

    /**
     * Example with the toast preference on: a press at 10000 ms, with the last press at 0, shows
     * the toast. A press at 11000 ms is 1000 ms later, so it finishes. With the preference off,
     * every press finishes.
     */
    fun onBackPressed() {
        val now = System.currentTimeMillis()
        // A second press within 2.5 seconds finishes instead of showing the confirm toast again
        if (appPrefs.isShowFinishConfirmToast && now - lastActionTimeMillis > 2500) {
            eventChannel.setValue(MainUiEvent.ShowBackPressedToastEvent.INSTANCE)
        } else {
            eventChannel.setValue(MainUiEvent.FinishEvent.INSTANCE)
        }
        lastActionTimeMillis = now
    }

    fun onUpgradeRequested() {
        // The value is null before the first emission, and null is treated as non-premium, so the
        // promotion is shown.
        if (isPremium.value == true) {
            eventChannel.setValue(MainUiEvent.ShowVoiceOverBalloonEvent.INSTANCE)
        } else {
            showPromotion(MainTutorialTarget.UpdatedDialog)
        }
    }

    fun onVoiceOverToggled(isChecked: Boolean) {
        // The locale check comes first, so a non-premium user with an unsupported language gets
        // the language toast, not the promotion. Unchecking always reaches the else branch and
        // saves false.
        when {
            !ttsClient.isLocaleSupported() && isChecked -> {
                eventChannel.setValue(MainUiEvent.ShowNotAvailableLanguageToastEvent.INSTANCE)
            }

            isPremium.value != true && isChecked -> {
                mutableUiState.update { it.copy(shouldShowVoiceOverPromotion = true) }
            }

            else -> {
                appPrefs.setTtsEnabled(isChecked)
                if (isChecked) eventChannel.setValue(
                    MainUiEvent.ShowStartVoiceOverToastEvent(
                        ttsClient.isSilent
                    )
                )
            }
        }
    }

    fun onScrollingChanged(isScrolling: Boolean) {
        mutableUiState.update { it.copy(isChildScrolling = isScrolling) }
    }

    fun openFragment(fragmentClass: Class<out Fragment>) {
        mutableFragmentRequests.value = fragmentClass
    }

    fun onDrawerToggled(isOpening: Boolean) {
        // For example, opening the drawer with the flag set posts (true, true).
        val shouldHideBanner = remoteConfigClient.isHideBannerWhenDrawerOpened
        mutableDrawerEvents.value = isOpening to shouldHideBanner
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        revenueCatClient.restorePurchases()
        remoteConfigClient.listenForUpdates()
        appPrefs.setFirstLaunchDateIfUnset()
        appPrefs.getLastLaunchVersionCode()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Cancels any earlier check so repeated resumes don't run overlapping promotion checks.
        onResumeJob?.cancel()
        onResumeJob = viewModelScope.launch {
            // Without an active plan nothing is scheduled or shown.
            if (!saleStateCoordinator.hasActivePlan()) return@launch

            try {
                // A failure to schedule the reminder is logged, and the promotion still proceeds.
                scheduleWelcomeSaleReminderUseCase()
            } catch (e: Throwable) {
                Timber.e(e)
            }

            // Direct opens the premium screen at once, and Stay sets a flag for the in-screen
            // dialog. Both mark the promotion as shown. Any other type does nothing.
            when (remoteConfigClient.welcomeSalePromotionType) {
                RemoteConfigClient.WelcomeSalePromotionType.Direct -> {
                    showPromotion(MainTutorialTarget.WelcomeSalePromotion)
                    appPrefs.setWelcomeSalePromotionShown()
                }

                RemoteConfigClient.WelcomeSalePromotionType.Stay -> {
                    mutableUiState.update { it.copy(shouldShowWelcomeSalePromotion = true) }
                    appPrefs.setWelcomeSalePromotionShown()
                }

                else -> Unit
            }
        }
    }

    fun showPromotion(from: MainTutorialTarget) {
        // True only for the welcome sale origin while remote config says Direct. If the type is
        // Stay, the detail click in handleAction passes false here.
        val shouldShowWelcomeSaleDialog =
            from == MainTutorialTarget.WelcomeSalePromotion &&
                    remoteConfigClient.welcomeSalePromotionType == RemoteConfigClient.WelcomeSalePromotionType.Direct

        // The first argument is true only when the origin is the offer wall.
        eventChannel.setValue(
            MainUiEvent.MoveToPremiumEvent(
                from == MainTutorialTarget.OfferWallPromotion,
                shouldShowWelcomeSaleDialog,
            )
        )
        // Each origin maps to one tracker callback, and the three users-FAB origins share a single
        // callback.
        when (from) {
            MainTutorialTarget.LineUsersFab,
            MainTutorialTarget.OrcaUsersFab,
            MainTutorialTarget.TwitterUsersFab -> premiumTracker.onUsersFabClicked()

            MainTutorialTarget.SettingsDialog -> premiumTracker.onSettingsDialogClicked()
            MainTutorialTarget.UpdatedDialog -> premiumTracker.onUpdateDialogClicked()
            MainTutorialTarget.VoiceOverPromotion -> premiumTracker.onVoiceOverPromoted()
            MainTutorialTarget.ToolbarMenu -> premiumTracker.onToolbarMenuClicked()
            MainTutorialTarget.DrawerHeader -> premiumTracker.onDrawerHeaderClicked()
            MainTutorialTarget.CloseAdButton -> premiumTracker.onCloseAdButtonClicked()
            MainTutorialTarget.OfferWallPromotion -> premiumTracker.onOfferWallPromoted()
            MainTutorialTarget.WelcomeSalePromotion -> premiumTracker.onWelcomeSalePromoted()
            MainTutorialTarget.LimitedBradaRoBanner -> premiumTracker.onLimitedSaleClicked()
        }
    }

    /**
     * A dismiss clears its flag. A click clears the flag first, then opens the premium screen with
     * the matching origin.
     */
    fun handleAction(action: PromotionDialogEvent) {
        when (action) {
            is PromotionDialogEvent.WelcomeSalePromotionDismiss -> {
                mutableUiState.update { it.copy(shouldShowWelcomeSalePromotion = false) }
            }

            is PromotionDialogEvent.WelcomeSalePromotionShowDetailClick -> {
                mutableUiState.update { it.copy(shouldShowWelcomeSalePromotion = false) }
                showPromotion(MainTutorialTarget.WelcomeSalePromotion)
            }

            is PromotionDialogEvent.VoiceOverPromotionDismiss -> {
                mutableUiState.update { it.copy(shouldShowVoiceOverPromotion = false) }
            }

            is PromotionDialogEvent.VoiceOverPromotionCheckItOutClick -> {
                mutableUiState.update { it.copy(shouldShowVoiceOverPromotion = false) }
                showPromotion(MainTutorialTarget.VoiceOverPromotion)
            }
        }
    }
}
