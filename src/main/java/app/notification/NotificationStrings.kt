package app.notification

import androidx.annotation.StringRes
import com.drarero.nozokimi.R

/**
 * The Twitter app's notification action labels, as the device language shows them: a direct
 * message carries both required actions and neither rejected one.
 */
object NotificationStrings {
    @StringRes
    val requiredAction1: Int = R.string.twitter_notification_action_reply

    @StringRes
    val requiredAction2: Int = R.string.twitter_notification_action_mark_read

    @StringRes
    val rejectedAction1: Int = R.string.twitter_notification_action_like

    @StringRes
    val rejectedAction2: Int = R.string.twitter_notification_action_repost
}
