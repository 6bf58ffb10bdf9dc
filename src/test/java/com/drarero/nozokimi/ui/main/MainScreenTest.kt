/*
 * Launches MainActivity under Robolectric and checks tab selection and colours, the toolbar and
 * drawer items, back handling and the onboarding dialogs shown at launch. Each test starts from a
 * blank notification-listener setting and runs this test's own androidx-startup initializers.
 * launch builds the activity through MainActivity.createIntent, records its controller and drains
 * the main looper, so any launch-time dialog is already showing. The @After step destroys every
 * launched screen, clears WorkManager and its delegate, and empties Firebase Auth's listener list
 * by reflection. Dialog steps move forward by clicking the positive button and then idling the
 * looper.
 */
package com.drarero.nozokimi.ui.main

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.AppPrefs
import app.databinding2.ImageTextBinding
import com.drarero.nozokimi.App
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.premium.PremiumActivity
import com.drarero.nozokimi.ui.settings.SettingsActivity
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The main screen as the app launches it: tabs and their colours, toolbar and drawer items, back, onboarding. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /**
     * Holds every launched screen, including a second launch within the same test, and all of them
     * are destroyed afterwards.
     */
    private val screens = mutableListOf<ActivityController<MainActivity>>()

    /** NotificationManagerCompat caches the enabled listeners statically: an empty setting resets it. */
    @Before
    fun startProviders() {
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        WorkManagerImpl.setDelegate(null)
        // Runs the startup initializers for this test's app after the old delegate has been
        // dropped.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /**
     * WorkManager's and the Firebase Auth stand-in's instances are static and outlive the test: the screens'
     * voice-over work goes with them, and so do the auth listeners of this test's graph, which would otherwise
     * upload tokens on later tests' sign-ins.
     */
    @After
    fun closeScreensAndForgetWorkAndListeners() {
        screens.forEach { it.pause().stop().destroy() }
        // Waiting on each result makes the work cancellation finish before the delegate is
        // dropped.
        WorkManager.getInstance(app).run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
        // The listeners field is private, so reflection is needed; clearing the list in place
        // empties the instance that getInstance returns.
        FirebaseAuth::class.java.getDeclaredField("listeners").apply { isAccessible = true }
            .let { (it.get(FirebaseAuth.getInstance()) as MutableList<*>).clear() }
    }

    private fun launch(targetTab: TargetTab? = null) = Robolectric
        .buildActivity(MainActivity::class.java, MainActivity.createIntent(app, targetTab)).setup()
        .also { screens += it; shadowOf(Looper.getMainLooper()).idle() }.get()

    /**
     * Throws ClassCastException if the view's background is not a plain ColorDrawable.
     */
    private fun colorOf(view: View) = (view.background as ColorDrawable).color

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The dialog's buttons answer through the main looper. */
    private fun clickPositive() {
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the appcompat title view; the !! fails the test if the dialog has no title view.
     */
    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    @Test
    fun opensOnTheTabTheIntentNamesAndColoursTheBarsAndHeaderByTab() {
        val activity = launch(TargetTab.TwitterTab)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // TargetTab.TwitterTab maps to page 2 of the pager.
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals(app.getColor(R.color.tab_twitter_bg), colorOf(toolbar))

        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        // The toolbar and the drawer header are recoloured as soon as the tab is selected, with no
        // looper idle in between.
        assertEquals(app.getColor(R.color.tab_line_bg), colorOf(toolbar))
        assertEquals(app.getColor(R.color.icon_green), colorOf(activity.findViewById(R.id.header_background_view)))
    }

    @Test
    fun toolbarPremiumItemOpensPremiumAsToolbarClickAndDrawerItemsOpenTheirScreens() {
        val activity = launch()
        val premiumItem = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_item_action_premium)
        assertTrue(premiumItem.isVisible) // billing answers unpaid
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_item_action_premium, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The name of the last logged event shows the click went through the toolbar item's path.
        assertEquals("premium_toolbar_menu_click", FirebaseAnalytics.getInstance(app).loggedEvents.last().first)

        // The drawer item starts settings without any looper idle in between.
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.nav_settings, 0)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backShowsTheExitToastOnceThenFinishes() {
        val activity = launch()
        // The first back press only shows the toast and leaves the activity running.
        activity.onBackPressedDispatcher.onBackPressed()
        val toast = ShadowToast.getLatestToast()
        assertEquals(app.getString(R.string.back_pressed_toast_message), DataBindingUtil.getBinding<ImageTextBinding>(toast.view!!)!!.label)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cautionOnceUnderstoodIsNotShownAgain() {
        val caution = app.getString(R.string.dialog_caution_before_use_title)
        launch()
        // With no listener enabled, the request for settings is the first step of the onboarding
        // chain.
        assertEquals(app.getString(R.string.dialog_request_settings_title), latestDialog().title())
        clickPositive() // Set: on to the next step
        assertEquals(caution, latestDialog().title())
        clickPositive()
        // Accepting the caution stores the understood flag in AppPrefs.
        assertTrue(AppPrefs(app).isCautionBeforeUseUnderstood())

        // A second launch within the same test: after its first step the stored flag should keep
        // the caution from appearing.
        launch()
        clickPositive()
        // Passes if the latest dialog is closed or has a title other than the caution.
        assertFalse(latestDialog().isShowing && latestDialog().title() == caution)
    }

    @Test
    fun batteryStepShownAtLaunchWaitsForTheUserAndGoesOnAfterTheSettingsReturn() {
        // Enabling this package as a listener, granting the permission and marking the caution
        // understood skips the earlier steps, so the battery step comes first.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/a.B")
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        AppPrefs(app).setCautionBeforeUseUnderstood()
        // This remote config default turns the battery step on.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("showIgnoreBatteryOptimization" to true))
        val battery = app.getString(R.string.ignore_battery_optimization_dialog_title)
        launch()
        assertEquals(battery, latestDialog().title())

        clickPositive() // Allow: system settings open; coming back goes on to the next step
        // Pausing and then resuming mimics coming back from the system settings, which moves the
        // chain on.
        screens.last().pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.notice_dialog_title), latestDialog().title())
    }
}
