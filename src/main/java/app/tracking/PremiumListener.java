/*
 * Callbacks for premium upsell interactions, plus one PremiumEvent constant for each. The 26
 * callbacks and 26 constants pair up by position only, because nothing in the interface links
 * them; adding or reordering one side keeps that pairing only if the other side changes in the
 * same way.
 */
package app.tracking;

public interface PremiumListener {
    void onViewed();

    void onTrialClicked();

    void onLifetimeClicked();

    void onChangePlanClicked();

    void onDropOut();

    void onPurchased();

    void onStampShown();

    /**
     * Pairs with PREMIUM_NOTIFICATION_AUTO_REMOVED.
     */
    void onNotificationRemoved();

    void onMessageSpoken();

    /**
     * Pairs with PREMIUM_SUBSCRIBING_PLANS.
     */
    void onPlansShown();

    void onCancelPlan();

    void onUpdateDialogClicked();

    void onBalloonClicked();

    /**
     * Pairs with PREMIUM_TALK_FAB_CLICK, while onHideAdClicked pairs with
     * PREMIUM_FAB_HIDE_AD_CLICK; the names do not line up.
     */
    void onFabClicked();

    void onHideAdClicked();

    void onCloseAdInUsers();

    void onCloseAdInTalk();

    void onUsersFabClicked();

    void onSettingsDialogClicked();

    void onVoiceOverPromoted();

    void onToolbarMenuClicked();

    void onDrawerHeaderClicked();

    void onCloseAdButtonClicked();

    void onOfferWallPromoted();

    void onWelcomeSalePromoted();

    void onLimitedSaleClicked();

    /**
     * Implements TrackingEvent, so these constants can be passed wherever that type is expected.
     */
    public enum PremiumEvent implements TrackingEvent {
        PREMIUM_VIEW,
        PREMIUM_TRIAL_CLICK,
        PREMIUM_LIFETIME_CLICK,
        PREMIUM_CHANGE_PLAN_CLICK,
        PREMIUM_DROP_OUT,
        PREMIUM_PURCHASE,
        PREMIUM_STAMP_SHOWN,
        PREMIUM_NOTIFICATION_AUTO_REMOVED,
        PREMIUM_MESSAGE_SPOKEN,
        PREMIUM_SUBSCRIBING_PLANS,
        PREMIUM_CANCEL_PLAN,
        PREMIUM_UPDATED_DIALOG_CLICK,
        PREMIUM_TALK_BALLOON_CLICK,
        PREMIUM_TALK_FAB_CLICK,
        PREMIUM_FAB_HIDE_AD_CLICK,
        PREMIUM_CLOSE_AD_IN_USERS_CLICK,
        PREMIUM_CLOSE_AD_IN_TALK_CLICK,
        PREMIUM_USERS_FAB_CLICK,
        PREMIUM_SETTINGS_DIALOG_CLICK,
        PREMIUM_VOICE_OVER_PROMOTION,
        PREMIUM_TOOLBAR_MENU_CLICK,
        PREMIUM_DRAWER_HEADER_CLICK,
        PREMIUM_CLOSE_AD_BUTTON_CLICK,
        PREMIUM_OFFER_WALL_PROMOTION_CLICK,
        PREMIUM_WELCOME_SALE_PROMOTION_CLICK,
        PREMIUM_LIMITED_TIME_SALE_CLICK
    }
}
