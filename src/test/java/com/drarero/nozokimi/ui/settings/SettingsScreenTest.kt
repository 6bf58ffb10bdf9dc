/*
 * Opens SettingsActivity, takes the data binding of the content view's first child, and checks how
 * the switches read from and write to AppPrefs. The six plain switches all start on, and clicking
 * each turns off its matching preference, which a reopened screen shows again. The premium
 * switches ask a free user to go premium and stay off, while the notifications switch asks for
 * POST_NOTIFICATIONS while the app's notifications are blocked. close destroys the most recently
 * opened screen and clears the WorkManager delegate.
 */
package com.drarero.nozokimi.ui.settings

import android.Manifest
import android.app.NotificationManager
import android.content.DialogInterface
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.work.impl.WorkManagerImpl
import app.AppPrefs
import app.databinding2.SettingsBinding
import com.drarero.nozokimi.R
import com.drarero.nozokimi.idleScreens
import com.drarero.nozokimi.startApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The settings screen as the app opens it: its switches, through the binding's listeners, into AppPrefs. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val app = startApp()
    private val prefs = AppPrefs(app)
    private lateinit var screen: ActivityController<SettingsActivity>

    private fun open(): SettingsBinding {
        screen = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(app)).setup()
        idleScreens()
        // The layout's root view under android.R.id.content holds the SettingsBinding.
        return DataBindingUtil.getBinding(screen.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    private fun SettingsBinding.plainSwitches() =
        listOf(switchSync, switchAutoBackup, switchPremiumSync, switchCloudSync, switchNotifications, switchDebug)

    @After
    fun close() {
        screen.pause().stop().destroy()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun eachSwitchIsKeptInAppPrefsAndShownAgainWhenTheScreenReopens() {
        val settings = open()
        assertEquals(app.getString(R.string.drawer__settings), settings.toolbar.title.toString())
        // isShown is true only when the switch and all its ancestors are visible.
        assertEquals(List(6) { true }, settings.plainSwitches().map { it.isChecked && it.isShown })
        settings.plainSwitches().forEach { it.performClick() }
        idleScreens()
        // The preferences are listed in the same order as plainSwitches, so each false pairs with
        // one switch.
        assertEquals(
            List(6) { false },
            listOf(prefs.isEnabledLine, prefs.isEnabledOrca, prefs.isEnabledTwitter, prefs.isSeparateNotification, prefs.isShowNotification, prefs.isShowStorageAccessPermissionDialog),
        )
        // Destroys this screen before reopening, because open replaces screen and close only tears
        // down the second one.
        screen.pause().stop().destroy()
        assertEquals(List(6) { false }, open().plainSwitches().map { it.isChecked })
    }

    @Test
    fun premiumSwitchesAskAFreeUserForPremiumAndStayOff() {
        val settings = open()
        for (switch in listOf(settings.switchBackground, settings.switchStorage)) {
            switch.performClick()
            idleScreens()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(app.getString(R.string.settings_premium_dialog_title), title(dialog))
            // Declining the prompt must leave the switch off and both preferences unset.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            idleScreens()
            assertFalse(switch.isChecked)
        }
        assertFalse(prefs.isAutoRemoveNotification)
        assertFalse(prefs.isShowStampInNotification)
    }

    @Test
    fun notificationsSwitchAsksForTheNotificationPermissionWhileTheAppsNotificationsAreBlocked() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val settings = open()
        // After two clicks the last requested permission must be POST_NOTIFICATIONS and the
        // preference must still be off.
        settings.switchNotifications.performClick()
        settings.switchNotifications.performClick()
        idleScreens()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(screen.get()).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(prefs.isShowNotification)
    }

    private fun title(dialog: AlertDialog) =
        dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString()
}
