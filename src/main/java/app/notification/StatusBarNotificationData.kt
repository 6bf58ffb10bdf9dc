/*
 * Wraps a posted status bar notification, reading its post time, title, text and extras once at
 * construction. Subclasses supply packageName. Two wrappers compare equal when their package, post
 * time, title and text match, even if they are separate objects.
 */
package app.notification

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Icon
import android.os.Bundle
import android.os.Parcelable
import android.service.notification.StatusBarNotification

abstract class StatusBarNotificationData(sbn: StatusBarNotification) {
    abstract val packageName: String
    val postTime: Long = sbn.postTime

    val extras: Bundle = sbn.notification.extras
    /**
     * equals and hashCode read title through its getter, so a subclass override takes part in
     * both.
     */
    open val title: String? = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    val text: String? = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /**
     * An Icon yields a bitmap only if it loads as a BitmapDrawable. A raw Bitmap is returned as
     * is, and any other value gives null.
     */
    fun getLargeIcon(context: Context): Bitmap? =
        when (val icon = extras.getParcelable<Parcelable>(Notification.EXTRA_LARGE_ICON)) {
            is Icon -> (icon.loadDrawable(context) as? BitmapDrawable)?.bitmap
            is Bitmap -> icon
            else -> null
        }

    override fun equals(other: Any?): Boolean {
        if (other is StatusBarNotificationData) {
            return packageName == other.packageName &&
                    postTime == other.postTime &&
                    title == other.title &&
                    text == other.text
        }
        return false
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + postTime.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    companion object
}
