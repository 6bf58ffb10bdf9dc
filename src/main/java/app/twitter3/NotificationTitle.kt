package app.twitter3

import app.entity.SubscriptionOption

/**
 * Wraps a notification title so it can serve as a SubscriptionOption.
 */
class NotificationTitle(value: String) : SubscriptionOption(value) {
    /** The title's text, as the X list screen reads it. */
    val text: String get() = value
}
