/*
 * Opens another app by package name, falling back to its store page.
 */
package system

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens another app by package name, or its store page when it is not installed. */
object AppLauncher {

    fun launchApp(context: Context, packageName: String) {
        // With no launch intent for the package, the market: store link is tried instead.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        try {
            // NEW_TASK is added because the context need not be an activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // When nothing handles the intent, the web store page opens; a failure here reaches
            // the caller.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
