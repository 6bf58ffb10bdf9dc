package app.shell

import android.content.Context

object ShellUtils {
    /**
     * Starts the launcher screen of another installed app; does nothing when it has none.
     */
    @JvmStatic
    fun openPackage(context: Context, packageName: String) {
        context.packageManager.getLaunchIntentForPackage(packageName)?.let { context.startActivity(it) }
    }
}
