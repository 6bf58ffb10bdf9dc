/*
 * Runs the settings screen: it binds a SettingsViewModel to the layout through data binding and
 * turns the view model's one-off events into Android actions. onCreate observes `events` and sends
 * each SettingsEvent to a dialog, a permission request, the system app settings, Google sign-in or
 * a toast. Results flow back the other way, because the Google login and notification permission
 * launchers pass their outcomes to view model methods. The view model is also registered as a
 * lifecycle observer, so it follows this activity's lifecycle.
 */
package com.drarero.nozokimi.ui.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import app.shell.SystemUtils
import com.drarero.nozokimi.R
import app.databinding2.SettingsBinding
import com.drarero.nozokimi.ui.premium.PremiumActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.IntentHelper
import logging.AppLogger
import app.ext.showToast
import app.util.overrideLegacyTransition
import app.util.setUpToolbarWithHomeUp

/**
 * 設定画面
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    companion object {
        /**
         * The intent carries no extras, so the "needGoogleLogin" flag read in startPremiumScreen
         * is false for activities started this way.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }

    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Googleログイン後の結果取得ランチャー
     */
    private val googleLoginLauncher =
        registerForActivityResult(StartIntentSenderForResult()) { result ->
            when {
                // A non-OK result, such as the user backing out of the account picker, is only
                // logged, and no toast is shown.
                result.resultCode != RESULT_OK -> {
                    AppLogger.w("googleLoginResultLauncher result is not ok. ${result.resultCode}")
                    return@registerForActivityResult
                }

                else -> {
                    // An OK result with no data is dropped silently; otherwise the sign-in intent
                    // goes to the view model to be parsed.
                    val intent = result.data ?: return@registerForActivityResult
                    viewModel.handleSignInResult(intent)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // False asks for light status bar icons, which suit a dark background drawn under the bar
        // by edge-to-edge.
        controller.isAppearanceLightStatusBars = false

        val binding: SettingsBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        binding.lifecycleOwner = this
        // `also` registers the view model as a lifecycle observer and then assigns it to the
        // binding. lifecycleOwner above lets LiveData in the layout refresh the views.
        binding.viewModel = viewModel.also(lifecycle::addObserver)

        setUpToolbarWithHomeUp(binding.toolbar)

        // The toolbar takes the top inset and the root takes the bottom, so neither edge is padded
        // twice. With a 24px status bar and a 48px navigation bar, the toolbar gets top padding 24
        // and the root gets bottom padding 48. Returning CONSUMED keeps children from applying the
        // insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

            // ToolBar
            binding.toolbar.updatePadding(top = insets.top, left = insets.left, right = insets.right)

            // Root
            binding.root.updatePadding(left = insets.left, right = insets.right, bottom = insets.bottom)

            WindowInsetsCompat.CONSUMED
        }

        // The view model itself is the callback and receives the granted Boolean. Launchers must
        // be registered before the activity reaches STARTED, so this happens in onCreate.
        val storagePermissionLauncher = registerForActivityResult(RequestPermission(), viewModel)
        // The notifications switch asks for the notification permission: granted, the switch is
        // stored on; refused (always so before Android 13), the app settings open to allow them.
        val notificationPermissionLauncher = registerForActivityResult(RequestPermission()) { granted ->
            if (granted) viewModel.requestNotificationPermission(true) else startTopLevelExternalSettings()
        }

        // Events arrive only while this activity is at least STARTED. Each SettingsEvent subtype
        // maps to exactly one action.
        viewModel.events.observe(this) { event ->
            when (event) {
                is SettingsEvent.ShowPremiumRequired -> showPremiumDialog(binding)
                is SettingsEvent.RequestNotificationPermission -> notificationPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )

                is SettingsEvent.StartIntent -> startClearImagesTask(event.intent)
                is SettingsEvent.OpenAppSettings -> startTopLevelExternalSettings()
                is SettingsEvent.OpenHelpPage -> showLogoutDialog()
                is SettingsEvent.ShowLoginPrompt -> startGoogleLogin()
                is SettingsEvent.ShowToast -> showToast(event.toastEvent)
            }
        }
    }

    private fun startClearImagesTask(intent: Intent) {
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Assigning the flags replaces any flags the view model set on the intent; it does not add
        // to them.
        intent.flags = flags
        startActivity(intent)
    }

    private fun startTopLevelExternalSettings() {
        SystemUtils.openAppSettings(this)
    }

    private fun startPremiumScreen() {
        // This reads the extra from the intent that started this activity and defaults to false
        // when it is absent.
        val needGoogleLogin = intent.getBooleanExtra("needGoogleLogin", false)
        val premiumScreenIntent = PremiumActivity.createIntent(context = this, needGoogleLogin = needGoogleLogin)

        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        premiumScreenIntent.flags = flags
        startActivity(premiumScreenIntent)
        // The premium screen slides up while this screen gets no exit animation.
        overrideLegacyTransition(R.anim.slide_in_up, 0)
    }

    private fun requestStoragePermission(permissionLauncher: ActivityResultLauncher<String>) {
        when {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after a permanent denial. In both cases this method falls through to the toast and
            // the app settings.
            shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) -> {
                // do in viewModel
                viewModel.requestStoragePermission(permissionLauncher)
                return
            }

            else -> {
                // 許諾してもらうにはアプリ設定を開いてもらう必要がある
                val noteText = getString(R.string.toast_settings_note_application_details_settings)
                showToast(noteText, true, 1)

                SystemUtils.openAppSettings(context = this)
            }
        }
    }

    private fun showLogoutDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)

        builder.setTitle(R.string.settings__logout_dialog_title)
            .setMessage(R.string.settings__logout_dialog_message)
            .setPositiveButton(R.string.common__logout) { _, _ ->
                // ログアウト確認ボタンタップ時の処理
                viewModel.signOut()
            }
            .setNegativeButton(R.string.common__cancel) { _, _ ->
                // cancel
            }

        // The dialog is cancelable, so back or an outside tap closes it without signing out, just
        // as the cancel button does.
        val dialog = builder.setCancelable(true).create()
        dialog.show()
    }

    private fun showPremiumDialog(binding: SettingsBinding) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)

        builder.setTitle(R.string.settings_premium_dialog_title)
            .setMessage(R.string.settings_premium_dialog_message)
            .setPositiveButton(R.string.common__show_detail) { _, _ ->
                // 詳細を見るボタンタップ時の処理
                startPremiumScreen()
            }
            .setNegativeButton(R.string.common__later) { _, _ ->
                // cancel
            }
            .setOnDismissListener {
                // This runs after either button, including "show detail", and turns both switches
                // back off.
                binding.switchBackground.isChecked = false
                binding.switchStorage.isChecked = false
            }

        // The dialog is not cancelable, so only the two buttons can dismiss it and trigger the
        // reset above.
        val dialog = builder.setCancelable(false).create()
        dialog.show()
    }

    private fun showToast(toastEvent: ToastEvent) {
        // `when` covers every subtype of the sealed class, so a new ToastEvent will not compile
        // until it gets a message here. The email fills the format argument of its string.
        val message = when (toastEvent) {
            is ToastEvent.GoogleLoginFailed -> {
                getString(R.string.premium__google_login_failed)
            }

            is ToastEvent.GoogleLoginSucceeded -> {
                getString(R.string.premium__google_login_succeeded, toastEvent.email)
            }

            is ToastEvent.Logout -> {
                getString(R.string.common__logout_from, toastEvent.email)
            }
        }

        showToast(message = message, duration = 1)
    }

    // Googleログイン
    private fun startGoogleLogin() {
        // The view model starts the sign-in and launches it through googleLoginLauncher, and the
        // result comes back to that launcher's callback.
        viewModel.signIn(googleLoginLauncher)
    }
}
