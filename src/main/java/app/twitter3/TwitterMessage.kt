/*
 * A stored X message whose read flag defaults to false.
 */
package app.twitter3

data class TwitterMessage(
  val id: Long,
  val time: Long,
  val title: NotificationTitle,
  val body: String?,
  val readFlag: Boolean = false,
)
