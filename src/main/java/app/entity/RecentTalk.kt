package app.entity

import app.twitter3.NotificationTitle

/**
 * Last icon of a Twitter talk (row of TwitterRecentTalk), kept as PNG bytes.
 */
class RecentTalk(
    val title: NotificationTitle,
    val time: Long,
    val lastIconByteArray: ByteArray?,
)
