/*
 * Builds an action string scoped to the running app's package, e.g. com.example becomes
 * com.example.new.message.
 */
package app

import android.content.Context

object AppMessageAction {

    fun getNewMessageAction(context: Context): String =
        "${context.packageName}.new.message"
}
