/*
 * Callbacks for talk visibility changes, received data and dismissal, plus two TalkEvent
 * constants.
 */
package app.tracking;

import app.notification.MessagingApp;

public interface TalkListener {
    void onVisibilityChanged(boolean isVisible);

    void onDataReceived(MessagingApp messagingApp);

    void onDismissed();

    public enum TalkEvent implements TrackingEvent {
        MESSAGE_RECEIVED,
        FAB_CLICK
    }
}
