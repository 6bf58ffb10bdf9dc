/*
 * Checks Google Play for an app update and turns the answer into one-shot events for the screen,
 * using the remote-config update type to pick a path. As a lifecycle observer it registers for
 * install states in onCreate, queries AppUpdateInfo on each onResume and handles the answer in
 * onSuccess, and unregisters in onCleared. The screen starts a Play flow with the emitted info,
 * and the completion handlers either store a denial date or raise a cancellation event.
 */
package com.drarero.nozokimi.ui.main

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.AppPrefs
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import app.livedata.GatedLiveData
import app.remoteconfig.RemoteConfigClient
import java.util.Date
import kotlin.math.abs

class AppUpdateViewModel(
    application: Application,
    remoteConfigClient: RemoteConfigClient,
    private val appPrefs: AppPrefs,
) : AndroidViewModel(application), DefaultLifecycleObserver, OnSuccessListener<AppUpdateInfo>,
    InstallStateUpdatedListener {

    /**
     * Remote-config hours turned into milliseconds; for example 24 hours gives 24 × 3,600,000 =
     * 86,400,000 ms, the gap isPromptDue needs since the last stored denial.
     */
    private val promptIntervalMillis: Long =
        remoteConfigClient.updateSuggestionHours * 60 * 60 * 1000

    private val appUpdateManager: AppUpdateManager =
        AppUpdateManagerFactory.create(application)
    /**
     * Play's update-type constant chosen by remote config; when updateType is null this is null,
     * so handleUpdateAvailable and handleDownloading match no branch and emit nothing.
     */
    private val updateAvailability: Int? = remoteConfigClient.updateType?.appUpdateType

    private val _downloadedState = MutableLiveData(false)
    private val _immediateUpdateEvents = GatedLiveData<AppUpdateInfo>()
    private val _flexibleUpdateEvents = GatedLiveData<AppUpdateInfo>()
    private val _flexibleUpdateCancelled = GatedLiveData<Unit>()

    val downloadedState: LiveData<Boolean> get() = _downloadedState
    val immediateUpdateEvents: LiveData<AppUpdateInfo> get() = _immediateUpdateEvents
    val flexibleUpdateEvents: LiveData<AppUpdateInfo> get() = _flexibleUpdateEvents
    val flexibleUpdateCancelled: LiveData<Unit> get() = _flexibleUpdateCancelled

    /**
     * Handles UPDATE_AVAILABLE: the FLEXIBLE config emits on immediateUpdateEvents only if Play
     * allows that type and isPromptDue passes, while the IMMEDIATE config emits on
     * flexibleUpdateEvents whenever Play allows it, with no time gate.
     */
    private fun handleUpdateAvailable(appUpdateInfo: AppUpdateInfo) {
        when (updateAvailability) {
            AppUpdateType.FLEXIBLE -> {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && isPromptDue()) {
                    _immediateUpdateEvents.value = appUpdateInfo
                }
            }

            AppUpdateType.IMMEDIATE -> {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    _flexibleUpdateEvents.value = appUpdateInfo
                }
            }
        }
    }

    /**
     * Handles a flow that is already in progress: only the IMMEDIATE config re-emits the info on
     * flexibleUpdateEvents, so the screen can resume the flow.
     */
    private fun handleDownloading(appUpdateInfo: AppUpdateInfo) {
        when (updateAvailability) {
            AppUpdateType.IMMEDIATE -> _flexibleUpdateEvents.value = appUpdateInfo
        }
    }

    private fun isPromptDue(): Boolean {
        val lastImmediatePrompt = appPrefs.getFlexibleUpdateDeniedDate()
        // abs measures a stored time in the future by its distance as well; with a 24-hour
        // interval, a denial 25 hours ago gives 90,000,000 > 86,400,000, so the prompt is due.
        val elapsedTime = abs(Date().time - lastImmediatePrompt)
        return elapsedTime > promptIntervalMillis
    }

    override fun onCleared() {
        appUpdateManager.unregisterListener(this)
        super.onCleared()
    }

    fun unregisterInstallListener() {
        // Calls completeUpdate, which asks Play to install the downloaded update; the
        // install-state listener stays registered until onCleared.
        appUpdateManager.completeUpdate()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        appUpdateManager.appUpdateInfo.addOnSuccessListener(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        appUpdateManager.registerListener(this)
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            _downloadedState.value = true
        }
    }

    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        when (appUpdateInfo.updateAvailability()) {
            UpdateAvailability.UPDATE_AVAILABLE -> handleUpdateAvailable(appUpdateInfo)
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> handleDownloading(
                appUpdateInfo
            )
        }

        // Checked apart from availability, so a download that finished while no listener was
        // attached still sets downloadedState on the next resume.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            _downloadedState.value = true
        }
    }

    fun startImmediateUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        appUpdateManager.startUpdateFlow(
            appUpdateInfo,
            activity,
            AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
        ).addOnCompleteListener { task ->
            onImmediateUpdateResult(task)
        }
    }

    fun startFlexibleUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        appUpdateManager.startUpdateFlow(
            appUpdateInfo,
            activity,
            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
        ).addOnCompleteListener { task ->
            onFlexibleUpdateResult(task)
        }
    }

    private fun onImmediateUpdateResult(task: Task<Int>) {
        // A failed task gives null, which is handled like a denial, so any non-OK outcome stores a
        // denial date that isPromptDue then measures from.
        val resultCode: Int? = if (task.isSuccessful) task.result else null
        if (resultCode == Activity.RESULT_OK) {
            // In-app update is accepted or is already running.
        } else {
            // In-app update is denied by the user or has failed.
            appPrefs.setFlexibleUpdateDeniedDate()
        }
    }

    private fun onFlexibleUpdateResult(task: Task<Int>) {
        // Failure or any non-OK code raises flexibleUpdateCancelled; nothing is stored, so the
        // next resume can emit again.
        val resultCode: Int? = if (task.isSuccessful) task.result else null
        if (resultCode == Activity.RESULT_OK) {
            // In-app update is accepted or is already running.
        } else {
            _flexibleUpdateCancelled.value = Unit
        }
    }

    companion object
}
