package updated

/**
 * Whether the main screen's onboarding offers the "updated" dialog; the graph binds it to
 * app.status.NotificationStatusReader.
 */
interface UpdatedDialogHelper {
    fun shouldShow(): Boolean

    fun markShown()
}
