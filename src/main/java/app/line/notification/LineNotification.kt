package app.line.notification

import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.service.notification.StatusBarNotification
import app.notification.MessagingApp
import app.notification.StatusBarNotificationData

/**
 * A LINE chat message notification. LINE posts one per chat, tagged with the chat id; the title
 * is the sender, a group or room chat also carries its name as the conversation title, and a
 * stamp comes as a message whose data is the stamp image's web address. Construction throws
 * IllegalArgumentException for another package or a notification without a chat tag.
 */
class LineNotification(sbn: StatusBarNotification) : StatusBarNotificationData(sbn) {
    override val packageName: String
        get() = MessagingApp.Line.packageName

    val chatId: ChatId = run {
        require(sbn.packageName == packageName) { "This is not $packageName sbn." }
        val tag = sbn.tag
        require(!tag.isNullOrBlank()) { "LINE chat id must not be empty." }
        ChatId(tag)
    }

    val groupTitle: String? =
        extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE)?.toString()

    /**
     * The web address of the stamp image when the newest message is a stamp, else null.
     */
    val stampUrl: String? = run {
        @Suppress("DEPRECATION")
        val messages = extras.getParcelableArray(Notification.EXTRA_MESSAGES)
        val last = messages?.lastOrNull() as? Bundle ?: return@run null
        val uri = (last.get("uri") as? Uri)?.toString() ?: return@run null
        uri.takeIf { last.getString("type")?.startsWith("image/") == true && uri.startsWith("http") }
    }

    /**
     * False for LINE's own notices (titled with the LINE app's name), true for messages from the
     * people and groups the user talks with.
     */
    fun isOtherApp(context: Context): Boolean {
        val appLabel = try {
            val pm = context.packageManager
            pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            "LINE"
        }
        return title != appLabel
    }
}
