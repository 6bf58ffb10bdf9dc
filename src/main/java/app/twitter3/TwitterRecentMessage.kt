/*
 * A recent X message together with its unread count.
 */
package app.twitter3

data class TwitterRecentMessage(
  val id: Long,
  val time: Long,
  val title: NotificationTitle,
  val body: String?,
  val unreadCount: Long,
)
