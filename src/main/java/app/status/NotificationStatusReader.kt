package app.status

import app.AppPrefs
import app.notification.NotificationListenerHelper
import updated.UpdatedDialogHelper

/**
 * The "updated" dialog is offered once per version, and only to a user who already lets the app
 * read notifications.
 */
class NotificationStatusReader(
    private val appPrefs: AppPrefs,
    private val notificationListenerHelper: NotificationListenerHelper,
) : UpdatedDialogHelper {
    override fun shouldShow(): Boolean =
        notificationListenerHelper.isEnabled() && appPrefs.getShownUpdatedDialogVersionCode() < VERSION_CODE

    override fun markShown() {
        appPrefs.setShownUpdatedDialogVersionCode(VERSION_CODE)
    }

    private companion object {
        /** The version code AppPrefs stores as the last launched one. */
        const val VERSION_CODE = 164
    }
}
