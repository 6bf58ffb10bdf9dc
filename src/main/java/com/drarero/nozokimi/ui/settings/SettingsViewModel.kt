/*
 * Backs the settings screen by turning login state, repository toggle states, premium status,
 * permissions and battery status into LiveData for the view. It also turns switch changes into
 * repository writes or one-shot SettingsEvents. Login state flows from authClient.authEventFlow
 * into loginStatusFlow and is mapped to username and loggedIn. Device and premium states are
 * refreshed in onResume, so the host must add this view model as a lifecycle observer. The
 * premium-gated setters pass only once a refresh has stored true in premiumActiveLive, and the two
 * combined switch states re-evaluate whenever premium status or the toggle state changes.
 */
package com.drarero.nozokimi.ui.settings

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.AppPrefs
import appsettings.AppSettingsRepository
import appsettings.ToggleState
import app.auth.LoginState
import com.drarero.nozokimi.BuildConfig
import device.DeviceVersion
import app.notification.NotificationHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.livedata.GatedLiveData
import app.purchase.plan.PremiumPlanRepository
import signin.AuthManager
import app.storage.PersistedUriAccess
import timber.log.Timber
import app.util.isTrue

/**
 * Also an ActivityResultCallback<Boolean>, so a permission result delivered here updates
 * storageGranted.
 */
class SettingsViewModel(
    application: Application,
    private val notificationHelper: NotificationHelper,
    private val powerManager: PowerManager,
    private val appSettingsRepository: AppSettingsRepository,
    private val premiumPlanRepository: PremiumPlanRepository,
    private val storageAccessFrameworkHelper: PersistedUriAccess,
    private val appPrefs: AppPrefs,
    private val authClient: AuthManager,
) : AndroidViewModel(application), DefaultLifecycleObserver, ActivityResultCallback<Boolean> {
    /**
     * Starts as NotLoggedIn until authEventFlow emits; as a StateFlow it holds only the latest
     * state, which signOut and handleSignInResult read directly.
     */
    private val loginStatusFlow = MutableStateFlow<LoginState>(LoginState.NotLoggedIn)

    private val usernameLive = loginStatusFlow.asLiveData().map { extractUsername(it) }
    private val loggedInLive = loginStatusFlow.asLiveData().map { isLoggedIn(it) }
    /**
     * Seeded with a permission check at construction, so storageGranted has a value before any
     * permission result arrives.
     */
    private val storageGrantedLive = MutableLiveData(
        ContextCompat.checkSelfPermission(
            application,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ) == PackageManager.PERMISSION_GRANTED,
    )
    /**
     * These stay empty until onResume refreshes them; premiumActiveLive reads as null, which every
     * check here treats as not premium, until refreshPremiumStatus succeeds.
     */
    private val batteryIgnoredLive = MutableLiveData<Boolean>()
    private val notificationsLive = MutableLiveData<Boolean>()
    private val backgroundEnabledLive = MutableLiveData<Boolean>()
    private val premiumActiveLive = MutableLiveData<Boolean>()

    /**
     * Collects the repository's flow while observed and emits each ToggleState; if obtaining the
     * flow throws, the error is logged and nothing is emitted.
     */
    val authStateFlow: LiveData<ToggleState> = liveData(viewModelScope.coroutineContext) {
        runCatching { appSettingsRepository.get() }
            .onSuccess { flow ->
                flow.collect { state -> emit(state) }
            }
            .onFailure {
                Timber.e(it)
            }
    }

    val username: LiveData<String> get() = usernameLive
    private val uiEvents = GatedLiveData<SettingsEvent>()
    val events: LiveData<SettingsEvent> get() = uiEvents

    val notificationsState: LiveData<Boolean> get() = notificationsLive
    val batteryIgnored: LiveData<Boolean> get() = batteryIgnoredLive
    /**
     * True when the permission is granted or the device is not on scoped storage; for example,
     * false on a device where isScopedStorage is false still yields true.
     */
    val storageGranted: LiveData<Boolean> get() = storageGrantedLive.map { it.canSkipStorageCheck() }

    val backgroundEnabled: LiveData<Boolean> get() = backgroundEnabledLive
    val loggedIn: LiveData<Boolean> get() = loggedInLive

    /** スイッチの表示状態（On の場合は Premium 利用できる必要がある） */
    val combinedPremiumState = MediatorLiveData<Boolean>()
        .apply {
            // True only when premiumActiveLive is true and the latest ToggleState reports
            // isStampInNotification; each handler reads the other source's current value, and a
            // missing ToggleState counts as false.
            addSource(premiumActiveLive) { combineStorageState(this, it) }
            addSource(authStateFlow) { combineStorageUpdate(this, it) }
        }

    /** スイッチの表示状態（On の場合は Premium 利用できる必要がある） */
    val combinedStorageState = MediatorLiveData<Boolean>()
        .apply {
            // Same pairing as above, but with isAutoRemoveNotification; for example, premium true
            // with no ToggleState yet gives false.
            addSource(premiumActiveLive) { combineBatteryState(this, it) }
            addSource(authStateFlow) { combinePremiumState(this, it) }
        }

    init {
        // Mirrors every auth event into loginStatusFlow for the lifetime of viewModelScope.
        viewModelScope.launch {
            authClient.authEventFlow.collect {
                loginStatusFlow.value = it
            }
        }
    }

    fun updateStorageGranted(isGranted: Boolean) {
        storageGrantedLive.value = isGranted
    }

    /**
     * Enabling requires premiumActiveLive to be exactly true; null or false emits
     * ShowPremiumRequired and writes nothing, while disabling is always written.
     */
    fun setAutoSync(enabled: Boolean) {
        if (enabled) {
            if (premiumActiveLive.value == true) {
                viewModelScope.launch {
                    appSettingsRepository.setAutoSync(true)
                }
                return
            }
            uiEvents.value = SettingsEvent.ShowPremiumRequired
            return
        }
        viewModelScope.launch {
            appSettingsRepository.setAutoSync(false)
        }
    }

    fun setSyncEnabled(enabled: Boolean) {
        viewModelScope.launch {
            appSettingsRepository.setSyncEnabled(enabled)
        }
    }

    fun setAutoBackup(enabled: Boolean) {
        viewModelScope.launch {
            appSettingsRepository.setAutoBackup(enabled)
        }
    }

    fun setPremiumSync(enabled: Boolean) {
        viewModelScope.launch {
            appSettingsRepository.setPremiumSync(enabled)
        }
    }

    fun requestBatteryOptimizationExemption(enabled: Boolean) {
        // Skips when the request matches the known state, e.g. enabled true while
        // batteryIgnoredLive is true; before the first onResume the value is null, so any request
        // goes through.
        if (enabled == batteryIgnoredLive.value) return
        // Enabling opens the exemption request for this package; disabling opens the general
        // battery optimization settings list.
        val intent = if (enabled) {
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                .setData(Uri.parse("package:${BuildConfig.APPLICATION_ID}"))
        } else {
            Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        }
        uiEvents.value = SettingsEvent.StartIntent(intent)
    }

    fun setCloudSync(enabled: Boolean) {
        viewModelScope.launch {
            appSettingsRepository.setCloudSync(enabled)
        }
    }

    fun requestNotificationPermission(enabled: Boolean) {
        // When enabling while notifications are off, the OS permission is requested first and
        // nothing is written; otherwise the setting is written as given.
        if (enabled && !notificationHelper.isNotificationsEnabled()) {
            uiEvents.value = SettingsEvent.RequestNotificationPermission
            return
        }
        viewModelScope.launch {
            appSettingsRepository.setNotificationsEnabled(enabled)
        }
    }

    fun setBackgroundSync(enabled: Boolean) {
        // Same premium gate as setAutoSync.
        if (enabled) {
            if (premiumActiveLive.value != true) {
                uiEvents.value = SettingsEvent.ShowPremiumRequired
                return
            }
            viewModelScope.launch {
                appSettingsRepository.setBackgroundSync(true)
            }
            return
        }
        viewModelScope.launch {
            appSettingsRepository.setBackgroundSync(false)
        }
    }

    /**
     * Writes the storage-access dialog preference, which refreshNotificationState reads back into
     * backgroundEnabled.
     */
    fun setDebugMode(enabled: Boolean) = appPrefs.setShowStorageAccessPermissionDialog(enabled)
    override fun onActivityResult(result: Boolean) = updateStorageGranted(result)

    fun requestOpenAppSettings() {
        uiEvents.value = SettingsEvent.OpenAppSettings
    }

    fun onStorageHelpClicked() {
        // Reads the last value delivered to loggedInLive; asLiveData updates it only while it has
        // an active observer, such as one on loggedIn.
        if (loggedInLive.isTrue()) {
            uiEvents.value = SettingsEvent.OpenHelpPage
        } else {
            uiEvents.value = SettingsEvent.ShowLoginPrompt
        }
    }

    fun signOut() {
        // Captured before signing out, so the toast names the account that was signed in; there is
        // no toast when the state was not a Google login.
        val email = (loginStatusFlow.value as? LoginState.GoogleLogin)?.emailOrEmpty
        viewModelScope.launch {
            runCatching { authClient.signOut() }
                .onSuccess {
                    email?.let {
                        uiEvents.value = SettingsEvent.ShowToast(ToastEvent.Logout(it))
                    }
                }
                .onFailure {
                    Timber.e(it)
                }
        }
    }

    fun signIn(googleLoginResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        viewModelScope.launch {
            // Launch failures are logged and reported with a failure toast; the sign-in result
            // comes back separately through handleSignInResult.
            runCatching { authClient.launchSignIn(googleLoginResultLauncher) }
                .onFailure {
                    Timber.e(it)
                    uiEvents.value = SettingsEvent.ShowToast(ToastEvent.GoogleLoginFailed)
                }
        }
    }

    fun handleSignInResult(data: Intent) {
        viewModelScope.launch {
            // After linking, the toast uses whatever login state loginStatusFlow holds at that
            // moment; if it is not yet GoogleLogin, no toast is shown.
            runCatching { authClient.linkGoogleAccount(data) }
                .onSuccess {
                    // リンクされたアカウント情報を表示用に流す
                    (loginStatusFlow.value as? LoginState.GoogleLogin)?.let { google ->
                        uiEvents.value = SettingsEvent.ShowToast(ToastEvent.GoogleLoginSucceeded(google.emailOrEmpty))
                    }
                }
                .onFailure { Timber.e(it) }
        }
    }

    fun requestStoragePermission(launcher: ActivityResultLauncher<String>) {
        // If this view model is the launcher's callback, the result arrives through
        // onActivityResult.
        launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // refreshNotificationState reads premiumActiveLive before refreshPremiumStatus updates it,
        // so it sees the previous result, or null on the first resume.
        refreshBatteryOptimization()
        refreshNotificationState()
        refreshPremiumStatus()
    }

    private fun isLoggedIn(loginStatus: LoginState): Boolean {
        return loginStatus is LoginState.GoogleLogin
    }

    private fun extractUsername(loginStatus: LoginState): String {
        return when (loginStatus) {
            is LoginState.GoogleLogin -> loginStatus.emailOrEmpty
            else -> ""
        }
    }

    private fun Boolean.canSkipStorageCheck(): Boolean {
        return this || !DeviceVersion.isScopedStorage()
    }

    private fun combineBatteryState(result: MediatorLiveData<Boolean>, it: Boolean) {
        result.value = it && authStateFlow.value?.isAutoRemoveNotification() == true
    }

    private fun combinePremiumState(result: MediatorLiveData<Boolean>, it: ToggleState) {
        result.value = premiumActiveLive.value == true && it.isAutoRemoveNotification()
    }

    private fun combineStorageState(result: MediatorLiveData<Boolean>, it: Boolean) {
        result.value = it && authStateFlow.value?.isStampInNotification() == true
    }

    private fun combineStorageUpdate(result: MediatorLiveData<Boolean>, it: ToggleState) {
        result.value = premiumActiveLive.value == true && it.isStampInNotification()
    }

    private fun refreshBatteryOptimization() {
        // Checked against this app's own package name.
        batteryIgnoredLive.value = powerManager.isIgnoringBatteryOptimizations(BuildConfig.APPLICATION_ID)
    }

    private fun refreshNotificationState() {
        backgroundEnabledLive.value = appPrefs.isShowStorageAccessPermissionDialog
        // The value depends on the persisted tree permission only on devices that need
        // notification permission and when premium is known to be true; otherwise it is true.
        notificationsLive.value = if (
            DeviceVersion.isNotificationPermissionRequired() &&
            premiumActiveLive.value == true
        ) {
            storageAccessFrameworkHelper.hasPersistedTreePermission()
        } else {
            true
        }
    }

    private fun refreshPremiumStatus() {
        viewModelScope.launch {
            // Failures are logged and leave premiumActiveLive at its previous value until a later
            // resume succeeds.
            runCatching { premiumPlanRepository.isPremium() }
                .onSuccess { premiumActive ->
                    premiumActiveLive.value = premiumActive
                }
                .onFailure {
                    Timber.e(it)
                }
        }
    }
}
