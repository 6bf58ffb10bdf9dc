package app.twitterdata

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import org.robolectric.RuntimeEnvironment

/** A notification as another app posts it: title, text, optional large icon and extras. */
fun posted(pkg: String, tag: String?, title: String, text: String, time: Long, icon: Bitmap? = null, extras: Bundle = Bundle()) =
    StatusBarNotification(
        pkg, pkg, 1, tag, 0, 0, 0,
        NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "c")
            .setContentTitle(title).setContentText(text).setLargeIcon(icon).addExtras(extras).build(),
        Process.myUserHandle(), time,
    )
