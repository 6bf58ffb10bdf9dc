package app.notify.orca

import app.entity.SubscriptionOption

/**
 * Tag of a Messenger thread (the notification's tag), stored as text in the tag columns.
 */
class OrcaThreadTag(value: String) : SubscriptionOption(value) {
    /** Messenger tags a group thread's notifications with its thread key, "GROUP:<id>". */
    fun isGroup(): Boolean = value.startsWith("GROUP:")
}
