package app.twitter3

import android.graphics.Bitmap

/**
 * Pairs a message id and title with an icon that may be absent.
 */
class TwitterIconMessage(
  val id: Long,
  val title: NotificationTitle,
  val icon: Bitmap?,
)
