/*
 * Drives the main screen's onboarding chain: currentStep holds the step being checked, and once
 * onCreate starts observing it, each value goes through handleStep. A step either posts itself on
 * stepEvents for the screen to show or, when it does not apply, calls advanceToNextStep, which
 * sets currentStep to the step's parent and so triggers handleStep again. The screen reports back
 * through the public callbacks, which record preferences and advance; the battery step can instead
 * wait for the next onResume. The chain stops after InAppReview, whose parent is null.
 */
package com.drarero.nozokimi.ui.main

import android.app.Activity
import android.os.PowerManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AnalyticsEventLogger
import app.AppPrefs
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.launch
import app.livedata.GatedLiveData
import logging.AppLogger
import app.notification.NotificationHelper
import app.notification.NotificationListenerHelper
import compat.NotificationPermissionCompat
import app.purchase.plan.PremiumPlanRepository
import app.remoteconfig.RemoteConfigClient
import app.review.ReviewPolicy
import app.tracking.TalkListener
import com.drarero.nozokimi.BuildConfig
import updated.UpdatedDialogHelper

class MainScreenViewModel(
    private val notificationListenerHelper: NotificationListenerHelper,
    private val powerManager: PowerManager,
    private val updatedDialogHelper: UpdatedDialogHelper,
    private val notificationHelper: NotificationHelper,
    private val reviewHelper: ReviewPolicy,
    private val remoteConfigClient: RemoteConfigClient,
    private val appPrefs: AppPrefs,
    private val reviewManager: ReviewManager,
    private val appTracker: TalkListener,
    private val funnelTracker: AnalyticsEventLogger,
    private val premiumPlanRepository: PremiumPlanRepository,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set only by disableBatteryPrompt and cleared by completeBatteryPrompt or onResume, so the
     * battery step advances once, whichever path finishes it.
     */
    private var pendingBatteryOptimizationRequest = false
    /**
     * Starts at InitialSettings, with isFirstTime true until the first enable-button click has
     * been logged.
     */
    private val currentStep =
        MutableLiveData<OnboardingStep>(OnboardingStep.InitialSettings(!funnelTracker.isFirstClickEnableButtonLogged()))
    private val stepEvents = GatedLiveData<OnboardingStep>()
    val stepEventSource: LiveData<OnboardingStep> = stepEvents

    /**
     * The in-app review counts as shown however the flow ended, and then the chain moves on.
     */
    private fun onReviewFinished(task: Task<*>) {
        appPrefs.setInAppReviewShownTime()
        advanceToNextStep()
    }

    private fun handleStep(step: OnboardingStep) {
        when (step) {
            is OnboardingStep.InitialSettings -> {
                // The step is posted only while notification-listener access is off, and
                // logFirstShowRequestSetting is called each time it is posted.
                if (!notificationListenerHelper.isEnabled()) {
                    funnelTracker.logFirstShowRequestSetting()
                    stepEvents.value = OnboardingStep.InitialSettings(step.isFirstTime)
                } else {
                    // 既に許可されていれば次へ
                    advanceToNextStep()
                }
            }

            OnboardingStep.CautionBeforeUse -> {
                if (!appPrefs.isCautionBeforeUseUnderstood()) {
                    stepEvents.value = OnboardingStep.CautionBeforeUse
                } else {
                    // 既に表示済みならスキップ
                    advanceToNextStep()
                }
            }

            OnboardingStep.NotificationPermission -> {
                // Shown only when the platform requires the runtime permission, the permission is
                // not yet granted and the isShowNotification preference still allows it.
                if (NotificationPermissionCompat.isRequired() && !notificationHelper.hasNotificationPermission()) {
                    if (appPrefs.isShowNotification) {
                        stepEvents.value = OnboardingStep.NotificationPermission
                    } else {
                        // 既に表示済みならスキップ
                        advanceToNextStep()
                    }
                } else {
                    // 許可が不要または既に許可されていればスキップ
                    advanceToNextStep()
                }
            }

            OnboardingStep.IgnoreBatteryOptimization -> {
                val power = powerManager.isIgnoringBatteryOptimizations(BuildConfig.APPLICATION_ID)
                // The visibility report runs on every pass, whether or not the dialog is shown; it
                // receives true when the app is not exempt from battery optimization.
                appTracker.onVisibilityChanged(!power)

                if (!power
                    && remoteConfigClient.isShowIgnoreBatteryOptimization
                    && appPrefs.isShowBatteryOptimizationDialog
                ) {
                    stepEvents.value = OnboardingStep.IgnoreBatteryOptimization
                } else {
                    // 既に許可されている、無効化されている、既に表示済みならスキップ
                    advanceToNextStep()
                }
            }

            OnboardingStep.Updated -> {
                if (updatedDialogHelper.shouldShow()) {
                    // Marked before posting, so the dialog is not offered again if the chain is
                    // run again.
                    updatedDialogHelper.markShown()
                    stepEvents.value = OnboardingStep.Updated
                } else {
                    // 既に表示済みならスキップ
                    advanceToNextStep()
                }
            }

            OnboardingStep.ManualReview -> {
                if (reviewHelper.canShowReview) {
                    appPrefs.markPleaseReviewShown()
                    stepEvents.value = OnboardingStep.ManualReview
                } else {
                    advanceToNextStep()
                }
            }

            OnboardingStep.InAppReview -> {
                // The check runs in viewModelScope, so the step may be posted or skipped after
                // handleStep has returned; advancing from InAppReview ends the chain.
                viewModelScope.launch {
                    if (reviewHelper.shouldShowReview()) {
                        stepEvents.value = OnboardingStep.InAppReview
                    } else {
                        advanceToNextStep()
                    }
                }
            }

        }
    }

    /**
     * On success the Play review flow is launched and its completion goes to onReviewFinished; on
     * failure the error is logged if present and the chain advances without a review.
     */
    private fun onReviewInfoReady(activity: Activity, task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val request = task.result
            val flow = reviewManager.launchReviewFlow(activity, request)
            flow.addOnCompleteListener { _ ->
                onReviewFinished(flow)
            }
        } else {
            task.exception?.let { exception ->
                AppLogger.error(exception)
            }
            advanceToNextStep()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        observeSteps()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        if (notificationListenerHelper.isEnabled()) {
            // 通知アクセス権の有効化が初めてであれば記録する
            funnelTracker.logFirstEnabledListener()
        }

        // True only after the battery step sent the user to system settings and was not finished
        // through completeBatteryPrompt. It is cleared before advancing.
        if (pendingBatteryOptimizationRequest) {
            // Holds true when the app is still not exempt, the same value handleStep reports.
            val power = !powerManager.isIgnoringBatteryOptimizations(BuildConfig.APPLICATION_ID)
            appTracker.onVisibilityChanged(power)
            pendingBatteryOptimizationRequest = false
            advanceToNextStep()
        }
    }

    fun onInitialStepCompleted() {
        funnelTracker.logFirstClickEnableButton()
        advanceToNextStep()
    }

    /**
     * Marks the caution notice as understood, so a later CautionBeforeUse check skips it, then
     * advances.
     */
    fun onNotificationStepSkipped() {
        appPrefs.setCautionBeforeUseUnderstood()
        advanceToNextStep()
    }

    fun disableCautionPrompt() {
        appPrefs.setCanShowPleaseReviewAgain(false)
    }

    fun advanceToNextStep() {
        // Stops when no step is set or the current step has no parent; for example, from Updated
        // the next value is ManualReview, whose handleStep runs at once through the observer.
        val current = currentStep.value ?: return
        val next = current.parent ?: return
        currentStep.value = next
    }

    /**
     * The screen's name for advanceToNextStep: the step it showed is done, go on with the chain.
     */
    fun reset() = advanceToNextStep()

    /**
     * Asks Play for ReviewInfo; the Activity is kept to launch the flow once the task completes.
     */
    fun requestReviewFlow(activity: Activity) {
        val manager = reviewManager.requestReviewFlow()
        manager.addOnCompleteListener { info ->
            onReviewInfoReady(activity, info)
        }
    }

    fun completeBatteryPrompt(neverShow: Boolean) {
        // Cleared so that a later onResume does not advance a second time.
        pendingBatteryOptimizationRequest = false
        if (neverShow) {
            appPrefs.disableBatteryOptimizationDialog()
        }
        advanceToNextStep()
    }

    /**
     * Unlike completeBatteryPrompt, this does not advance: it sets the pending flag, so the
     * onResume after the user comes back from system settings re-checks the exemption and advances.
     */
    fun disableBatteryPrompt(neverShow: Boolean) {
        pendingBatteryOptimizationRequest = true
        if (neverShow) {
            appPrefs.disableBatteryOptimizationDialog()
        }
    }

    private fun observeSteps() {
        // observeForever is not tied to a lifecycle and delivers the current value at once, so the
        // first step is handled as soon as onCreate runs.
        currentStep.observeForever { step ->
            if (step != null) {
                handleStep(step)
            }
        }
    }
}
