package com.drarero.nozokimi.ui.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.PowerManager
import app.AppPrefs
import app.fcm.FcmTokenRepository
import app.libraries.loadLibrariesFromRaw
import app.module.FeedbackMailer
import app.remoteconfig.RemoteConfigClient
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.help.HelpAction
import com.drarero.nozokimi.ui.help.HelpViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.mikepenz.aboutlibraries.Libs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aboutScreenOpensAndClosesTheTrademarkDialog() {
        val viewModel = AboutViewModel()
        assertFalse(viewModel.uiState.value.shouldShowTrademark)
        viewModel.onAction(Action.OnTrademarkClick)
        assertTrue(viewModel.uiState.value.shouldShowTrademark)
        viewModel.onAction(Action.OnTrademarkDismiss)
        assertFalse(viewModel.uiState.value.shouldShowTrademark)
    }

    @Test
    fun licencesScreenListsTheLibrariesOfTheDataFile() {
        val libs = Libs.Builder().loadLibrariesFromRaw(context, R.raw.aboutlibraries).build()
        assertEquals(9, libs.libraries.size)
        assertTrue(libs.libraries.any { it.name == "Timber" && it.licenses.single().name == "Apache License 2.0" })
    }

    @Test
    fun helpContactLinkOpensTheSupportMailWithTheAppVersion() {
        FirebaseApp.initializeApp(context)
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.signOut()
        val prefs = AppPrefs(context)
        val auth = AuthManagerFor(prefs, firebaseAuth)
        val mailer = FeedbackMailer(context, auth, context.getSystemService(PowerManager::class.java), prefs)
        val viewModel = HelpViewModel(auth, mailer)
        val actions = mutableListOf<HelpAction>()
        viewModel.events.observeForever { actions += it }

        assertTrue(viewModel.handleUri(Uri.parse("nozokimi://mail/contact")))
        // The token lock is static and shared with the sign-in work of earlier tests' apps (on real threads): wait in real time.
        val deadline = System.currentTimeMillis() + 10_000
        while (actions.isEmpty() && System.currentTimeMillis() < deadline) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }

        val mail = (actions.single() as HelpAction.OpenMail).intent
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App Version: 18.6.0 (164)"))
        assertFalse(viewModel.handleUri(Uri.parse("file:///android_asset/other.html")))
    }

    private fun AuthManagerFor(prefs: AppPrefs, firebaseAuth: FirebaseAuth) = signin.AuthManager(
        context, FcmTokenRepository(prefs, firebaseAuth), firebaseAuth, RemoteConfigClient(), CoroutineScope(Dispatchers.Unconfined),
    )
}
