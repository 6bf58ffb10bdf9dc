/*
 * Opens URLs in Custom Tabs in two ways: open binds to the Chrome custom tabs service, starts a
 * session whose callback runs onTabClosed when the tab is hidden, and launches the URL only once
 * the connection is up, so nothing opens if binding fails; launch skips binding and opens a plain
 * tab with no callback.
 */
package app.shell

import android.app.Activity
import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection

object CustomTabs {
    fun open(activity: Activity, url: String, onTabClosed: () -> Unit = {}) {
        val browserPackage = "com.android.chrome"
        // The browser package is fixed, so this path depends on Chrome being installed and
        // exporting the service.
        CustomTabsClient.bindCustomTabsService(activity, browserPackage, object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                client.newSession(object : CustomTabsCallback() {
                    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                        super.onNavigationEvent(navigationEvent, extras)
                        // The tab counts as closed once it is hidden
                        when (navigationEvent) {
                            TAB_HIDDEN -> onTabClosed()
                        }
                    }
                }).let { session ->
                    val customTabsIntent = CustomTabsIntent.Builder(session).build()
                    customTabsIntent.launchUrl(activity, Uri.parse(url))
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {}
        })
    }

    fun launch(activity: Activity, url: String, disableTitleInToolbar: Boolean = false) {
        // setShowTitle gets the inverse of the flag, so the default false shows the page title.
        val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(!disableTitleInToolbar).build()
        customTabsIntent.launchUrl(activity, Uri.parse(url))
    }
}
