package domain

import android.graphics.Bitmap
import app.notify.orca.OrcaThreadTag

/** A row of the Messenger list: a thread's newest message, unread count and icon. */
data class RecentMessage(
    val id: Long,
    val time: Long,
    val orcaThreadTag: OrcaThreadTag,
    val title: String?,
    val body: String?,
    val unreadCount: Long,
    val icon: Bitmap?,
)
