/*
 * Puts the given text on the system clipboard as a plain-text clip labelled text_data, replacing
 * the current primary clip.
 */
package app.shell

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object Clipboard {
    fun copyText(context: Context, text : String) {
        val clipData = ClipData.newPlainText("text_data", text)
        val clipboard = context.getSystemService("clipboard") as ClipboardManager
        clipboard.setPrimaryClip(clipData)
    }
}
