/*
 * Opens the help, about and licence activities through their own createIntent factories under
 * Robolectric, then checks what each shows and which intent it starts next. Every controller made
 * by open is recorded, so the @After step can pause, stop and destroy it and then clear the
 * WorkManager delegate. started polls a screen's started-activity queue and idles between polls,
 * because some of these intents are launched asynchronously. request supplies the minimal
 * WebResourceRequest that the help page's WebViewClient needs.
 */
package com.drarero.nozokimi.ui.about

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.work.impl.WorkManagerImpl
import com.drarero.nozokimi.R
import com.drarero.nozokimi.awaitText
import com.drarero.nozokimi.clickText
import com.drarero.nozokimi.idleScreens
import com.drarero.nozokimi.startApp
import com.drarero.nozokimi.ui.help.HelpActivity
import com.drarero.nozokimi.ui.oss.OssLicensesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Help, About and the licences, each opened as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    private val app = startApp()
    /**
     * Controllers in the order they were created; close tears them down in that same order.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    @After
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun helpPageContactLinkStartsTheSupportMailWithTheAppVersion() {
        val help = open(HelpActivity::class.java, HelpActivity.createIntent(app))
        assertEquals(app.getString(R.string.drawer__help), help.supportActionBar?.title.toString())
        val page = help.findViewById<WebView>(R.id.web_view_help)
        // Calls the help page's WebViewClient directly, as a tap on a link would; true means the
        // client handled the URL itself instead of letting the WebView load it.
        val link = { url: String -> shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request(url)) }
        // The client returns false for an asset page, so the WebView loads it as usual.
        assertFalse(link("file:///android_asset/other.html"))
        assertTrue(link("nozokimi://mail/contact"))
        val mail = started(help) // the mail is built off the main thread, after a static token lock other tests may hold
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App Version: 18.6.0 (164)"))
    }

    @Test
    fun aboutScreenShowsTheTrademarksAndOpensTheLicencesOfTheDataFile() {
        val about = open(AboutActivity::class.java, AboutActivity.createIntent(app))
        clickText("Trademarks")
        assertTrue(app.getString(R.string.about__trademark_text) in awaitText(app.getString(R.string.about__trademark_text)))

        clickText("Open source licences")
        val licences = started(about)
        // The licences item starts OssLicensesActivity by explicit component, and the test then
        // opens that same intent.
        assertEquals(OssLicensesActivity::class.java.name, licences.component!!.className)
        open(OssLicensesActivity::class.java, licences)
        // The list's first rows, sorted by name, as the data file in res/raw gives them.
        assertTrue(awaitText("Balloon").containsAll(listOf("AboutLibraries", "Mike Penz", "AppCompat", "1.7.0", "Balloon", "Apache License 2.0")))
    }

    private fun started(screen: Activity): Intent {
        // Up to 100 rounds: return the next started intent if there is one, otherwise run
        // idleScreens and look again; the return inside the lambda leaves started as soon as an
        // intent appears.
        repeat(100) { shadowOf(screen).nextStartedActivity?.let { return it }; idleScreens() }
        throw AssertionError("nothing started")
    }

    /**
     * A main-frame GET with a user gesture, no redirect and no headers, which is enough for the
     * request overload of shouldOverrideUrlLoading.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
