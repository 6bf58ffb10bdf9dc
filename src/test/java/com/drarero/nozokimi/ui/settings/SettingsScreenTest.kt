package com.drarero.nozokimi.ui.settings

import android.app.Application
import android.os.Looper
import android.os.PowerManager
import androidx.lifecycle.ProcessLifecycleOwner
import app.AppPrefs
import app.billing.PurchaseManager
import app.fcm.FcmTokenRepository
import app.notification.NotificationHelper
import app.prefs.sync.NotificationPrefsStore
import app.remoteconfig.RemoteConfigClient
import app.storage.PersistedUriAccess
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paywall.PackageRepository
import signin.AuthManager

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = AppPrefs(app)

    private fun openScreen(): SettingsViewModel {
        FirebaseApp.initializeApp(app)
        val firebaseAuth = FirebaseAuth.getInstance()
        val auth = AuthManager(app, FcmTokenRepository(prefs, firebaseAuth), firebaseAuth, RemoteConfigClient(), CoroutineScope(Dispatchers.Unconfined))
        val helper = NotificationHelper(app)
        val viewModel = SettingsViewModel(
            app, helper, app.getSystemService(PowerManager::class.java), NotificationPrefsStore(prefs, helper),
            PackageRepository(PurchaseManager(app, prefs), auth, Dispatchers.Unconfined), PersistedUriAccess(app), prefs, auth,
        )
        viewModel.authStateFlow.observeForever { }
        viewModel.onResume(ProcessLifecycleOwner.get())
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    // What the binding shows on each plain switch (SettingsFragmentBinding reads these).
    private fun SettingsViewModel.shown() = authStateFlow.value!!.run {
        listOf(isSync(), isAutoBackup(), isPremiumSync(), isCloudSync(), isNotifications(), backgroundEnabled.value)
    }

    @Test
    fun eachSwitchIsKeptInAppPrefsAndShownAgainWhenTheScreenReopens() {
        val viewModel = openScreen()
        assertEquals(List(6) { true }, viewModel.shown())
        // The switches' listeners in SettingsFragmentBinding call these.
        viewModel.setSyncEnabled(false)
        viewModel.setAutoBackup(false)
        viewModel.setPremiumSync(false)
        viewModel.setCloudSync(false)
        viewModel.requestNotificationPermission(false)
        viewModel.setDebugMode(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            List(6) { false },
            listOf(prefs.isEnabledLine, prefs.isEnabledOrca, prefs.isEnabledTwitter, prefs.isSeparateNotification, prefs.isShowNotification, prefs.isShowStorageAccessPermissionDialog),
        )
        assertEquals(List(6) { false }, openScreen().shown())
    }

    @Test
    fun premiumSwitchesAskForPremiumAndStoreNothingForAFreeUser() {
        val viewModel = openScreen()
        val events = mutableListOf<SettingsEvent>()
        viewModel.events.observeForever { events += it }
        viewModel.setAutoSync(true)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.setBackgroundSync(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(SettingsEvent.ShowPremiumRequired, SettingsEvent.ShowPremiumRequired), events)
        assertFalse(prefs.isAutoRemoveNotification)
        assertFalse(prefs.isShowStampInNotification)
    }
}
