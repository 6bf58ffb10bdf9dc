package launcher

import android.app.Activity
import android.content.Intent

/**
 * Shares text through the system chooser. The talk screens share a message's text; the main
 * screen shares the app (subject text, store url, hash tag).
 */
object ShareAction {

    data class Data(
        val title: String,
        val message: String,
        val url: String?,
        val hashTag: String?,
    )

    fun share(activity: Activity, data: Data) {
        val text = listOfNotNull(data.message, data.url, data.hashTag).joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(Intent.createChooser(send, data.title))
    }
}
