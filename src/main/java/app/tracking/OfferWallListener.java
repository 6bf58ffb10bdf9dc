/*
 * Callbacks for the offer wall opening, closing and skipping and for login, plus the tracking
 * events for it. The interface does not tie its eight constants to its five callbacks.
 */
package app.tracking;

import app.auth.UserSession;

public interface OfferWallListener {
    void onOpened();

    void onClosed();

    void onSkipped();

    void onLoginStarted();

    void onLoginResult(UserSession user);

    public enum OfferWallEvent implements TrackingEvent {
        OFFER_WALL_PREMIUM_BANNER_CLICK,
        OFFER_WALL_TO_MISSION_CLICK,
        OFFER_WALL_FROM_USERS_BANNER,
        OFFER_WALL_GOOGLE_LOGIN_CLICK,
        OFFER_WALL_ANONYMOUS_LOGIN_SUCCEEDED,
        OFFER_WALL_GOOGLE_LOGIN_SUCCEEDED,
        OFFER_WALL_VIEW,
        OFFER_WALL_REWARDED
    }
}
