/*
 * Sends each of a fixed set of first-time milestones to Firebase Analytics unless AppPrefs already
 * holds a sent flag for it. Every public log method passes an EventType and a Bundle to logOnce.
 * logOnce checks the stored flag, then sends the lowercased name through logEvent, and only
 * afterwards writes the flag. logEvent validates the name, writes the params to the debug log and
 * then calls Firebase. If validation throws, the flag is never written, so the event is tried
 * again on the next call.
 */
package app

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class AnalyticsEventLogger(private val appPrefs: AppPrefs, private val firebaseAnalytics: FirebaseAnalytics) {

    private fun isEventLogged(eventType: EventType): Boolean = appPrefs.isFirstLogSent(eventType.name.lowercase())

    private fun logEvent(eventType: String, params: Bundle) {
        validateEventType(eventType)

        Timber.d("eventType = %s", eventType)
        // Writes each bundle entry to the debug log as a key and value pair; an empty bundle logs
        // only the event name.
        if (params.size() > 0) {
            val it: Iterator<*> = params.keySet().iterator()
            while (it.hasNext()) {
                val key = it.next() as String
                Timber.d("bundle: key = %s, value = %s", key, "${params[key]}")
            }
        }

        firebaseAnalytics.logEvent(eventType, params)
    }

    /**
     * その[eventType] で既に Firebase に記録済みでないなら記録して、記録済みなら何もしません。
     * @return 記録した場合true
     */
    private fun logOnce(eventType: EventType, params: Bundle): Boolean =
        if (isEventLogged(eventType)) {
            false
        } else {
            // The lowercased enum name is the shared key, e.g. FIRST_LAUNCH_TALK becomes
            // first_launch_talk, the same string isEventLogged reads back.
            val eventTypeString = eventType.name.lowercase()
            logEvent(eventTypeString, params)
            // The flag is written only after logEvent returns normally, so a thrown validation
            // error leaves the event unmarked.
            appPrefs.setFirstLogSent(eventTypeString)
            true
        }

    private enum class EventType {
        FIRST_SHOW_REQUEST_SETTING,
        FIRST_CLICK_ENABLE_BUTTON,
        FIRST_ENABLED_LISTENER,
        FIRST_MESSAGE_RECEIVED,
        FIRST_LAUNCH_TALK,
    }

    /**
     * Requires 1 to 32 characters, a leading letter, then only letters, digits or underscores; the
     * longest enum name, first_show_request_setting, has 26 characters and passes.
     */
    private fun validateEventType(eventType: String) {
        require(eventType.length in 1..32) { "Event type must be 1-32 characters, actual: '$eventType' (${eventType.length} chars)" }
        require(Regex("^[a-zA-Z][a-zA-Z0-9_]*$").matches(eventType)) { "Event type must start with letter and contain only alphanumeric characters and underscores" }
    }

    fun isFirstLaunchTalkLogged() = isEventLogged(EventType.FIRST_LAUNCH_TALK)

    /**
     * Returns true if the event was sent by this call, false if it had already been recorded.
     */
    fun logFirstLaunchTalk(packageName: String) = logOnce(
        eventType = EventType.FIRST_LAUNCH_TALK,
        params = bundleOf("package_name" to packageName),
    )

    fun isFirstClickEnableButtonLogged() = isEventLogged(EventType.FIRST_CLICK_ENABLE_BUTTON)

    fun logFirstClickEnableButton() {
        logOnce(
            eventType = EventType.FIRST_CLICK_ENABLE_BUTTON,
            params = bundleOf(),
        )
    }

    fun logFirstEnabledListener() {
        logOnce(
            eventType = EventType.FIRST_ENABLED_LISTENER,
            params = bundleOf(),
        )
    }

    fun logFirstMessageReceived() {
        logOnce(
            eventType = EventType.FIRST_MESSAGE_RECEIVED,
            params = bundleOf(),
        )
    }

    fun logFirstShowRequestSetting() {
        logOnce(
            eventType = EventType.FIRST_SHOW_REQUEST_SETTING,
            params = bundleOf(),
        )
    }
}
