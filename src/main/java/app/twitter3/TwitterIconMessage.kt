package app.twitter3

import android.graphics.Bitmap

/**
 * Pairs a post time and title with an icon that may be absent.
 */
class TwitterIconMessage(
  val time: Long,
  val title: NotificationTitle,
  val icon: Bitmap?,
)
