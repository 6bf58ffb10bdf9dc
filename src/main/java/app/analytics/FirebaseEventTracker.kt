/*
 * Forwards callbacks from the talk, premium and offer-wall listener interfaces to Firebase
 * Analytics. Each callback picks one fixed tracking event and passes it to sendEvent, which builds
 * the event name from the event's string form, logs the name and each parameter, and then logs the
 * event to Firebase. Construction records the device SDK level as a user property before any event
 * is sent. Two callbacks attach a single parameter, and onVisibilityChanged sets a user property
 * instead of sending an event.
 */
package app.analytics

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import app.auth.UserSession
import logging.AppLogger
import app.notification.MessagingApp
import app.tracking.OfferWallListener
import app.tracking.OfferWallListener.OfferWallEvent
import app.tracking.PremiumListener
import app.tracking.PremiumListener.PremiumEvent
import app.tracking.TalkListener
import app.tracking.TalkListener.TalkEvent
import app.tracking.TrackingEvent
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventTracker(private val firebaseAnalytics: FirebaseAnalytics) : TalkListener, PremiumListener, OfferWallListener {

  companion object {}

  init {
    // Set once for each tracker instance. SDK_INT is converted to a string because user properties
    // take string values.
    firebaseAnalytics.setUserProperty("device_sdk_version", Build.VERSION.SDK_INT.toString())
  }

  /**
   * params defaults to an empty bundle, so most callbacks send no parameters. An explicit null is
   * still accepted; it skips the key logging and is passed as-is to logEvent.
   */
  private fun sendEvent(event: TrackingEvent, params: Bundle? = bundleOf()) {
    // The event name is the lowercased toString of the event. If that returns the constant's name,
    // PREMIUM_VIEW becomes "premium_view".
    val name = event.toString().lowercase()
    AppLogger.log("[Tracker] $name send.")
    if (params != null) {
      // keySet comes from a Java API, so it is reached through a safe call, and a null result
      // skips the loop.
      params.keySet()?.let { keys ->
        for (key in keys) {
          AppLogger.log("[Tracker] $name, $key: ${params[key]}")
        }
      }
    }
    // Firebase is called only after every parameter has been written to the app log.
    firebaseAnalytics.logEvent(name, params)
  }

  override fun onStampShown() {
    sendEvent(PremiumEvent.PREMIUM_STAMP_SHOWN)
  }

  override fun onToolbarMenuClicked() {
    sendEvent(PremiumEvent.PREMIUM_TOOLBAR_MENU_CLICK)
  }

  override fun onChangePlanClicked() {
    sendEvent(PremiumEvent.PREMIUM_CHANGE_PLAN_CLICK)
  }

  override fun onTrialClicked() {
    sendEvent(PremiumEvent.PREMIUM_TRIAL_CLICK)
  }

  override fun onLifetimeClicked() {
    sendEvent(PremiumEvent.PREMIUM_LIFETIME_CLICK)
  }

  override fun onSettingsDialogClicked() {
    sendEvent(PremiumEvent.PREMIUM_SETTINGS_DIALOG_CLICK)
  }

  override fun onUpdateDialogClicked() {
    sendEvent(PremiumEvent.PREMIUM_UPDATED_DIALOG_CLICK)
  }

  override fun onDrawerHeaderClicked() {
    sendEvent(PremiumEvent.PREMIUM_DRAWER_HEADER_CLICK)
  }

  override fun onCloseAdInTalk() {
    sendEvent(PremiumEvent.PREMIUM_CLOSE_AD_IN_TALK_CLICK)
  }

  override fun onLimitedSaleClicked() {
    sendEvent(PremiumEvent.PREMIUM_LIMITED_TIME_SALE_CLICK)
  }

  override fun onVoiceOverPromoted() {
    sendEvent(PremiumEvent.PREMIUM_VOICE_OVER_PROMOTION)
  }

  override fun onHideAdClicked() {
    sendEvent(PremiumEvent.PREMIUM_FAB_HIDE_AD_CLICK)
  }

  override fun onCloseAdInUsers() {
    sendEvent(PremiumEvent.PREMIUM_CLOSE_AD_IN_USERS_CLICK)
  }

  override fun onUsersFabClicked() {
    sendEvent(PremiumEvent.PREMIUM_USERS_FAB_CLICK)
  }

  override fun onFabClicked() {
    sendEvent(PremiumEvent.PREMIUM_TALK_FAB_CLICK)
  }

  override fun onCancelPlan() {
    sendEvent(PremiumEvent.PREMIUM_CANCEL_PLAN)
  }

  override fun onDismissed() {
    sendEvent(TalkEvent.FAB_CLICK)
  }

  override fun onWelcomeSalePromoted() {
    sendEvent(PremiumEvent.PREMIUM_WELCOME_SALE_PROMOTION_CLICK)
  }

  override fun onOfferWallPromoted() {
    sendEvent(PremiumEvent.PREMIUM_OFFER_WALL_PROMOTION_CLICK)
  }

  override fun onCloseAdButtonClicked() {
    sendEvent(PremiumEvent.PREMIUM_CLOSE_AD_BUTTON_CLICK)
  }

  override fun onDropOut() {
    sendEvent(PremiumEvent.PREMIUM_DROP_OUT)
  }

  override fun onBalloonClicked() {
    sendEvent(PremiumEvent.PREMIUM_TALK_BALLOON_CLICK)
  }

  override fun onPlansShown() {
    sendEvent(PremiumEvent.PREMIUM_SUBSCRIBING_PLANS)
  }

  override fun onMessageSpoken() {
    sendEvent(PremiumEvent.PREMIUM_MESSAGE_SPOKEN)
  }

  override fun onNotificationRemoved() {
    sendEvent(PremiumEvent.PREMIUM_NOTIFICATION_AUTO_REMOVED)
  }

  override fun onPurchased() {
    sendEvent(PremiumEvent.PREMIUM_PURCHASE)
  }

  override fun onViewed() {
    sendEvent(PremiumEvent.PREMIUM_VIEW)
  }

  override fun onVisibilityChanged(visible: Boolean) {
    // A value of true stores "optimizing" and false stores "ignoring". No event is logged.
    firebaseAnalytics.setUserProperty("battery_optimization", if (visible) "optimizing" else "ignoring")
  }

  override fun onOpened() {
    sendEvent(OfferWallEvent.OFFER_WALL_REWARDED)
  }

  override fun onClosed() {
    sendEvent(OfferWallEvent.OFFER_WALL_PREMIUM_BANNER_CLICK)
  }

  override fun onLoginStarted() {
    sendEvent(OfferWallEvent.OFFER_WALL_ANONYMOUS_LOGIN_SUCCEEDED)
  }

  override fun onSkipped() {
    sendEvent(OfferWallEvent.OFFER_WALL_GOOGLE_LOGIN_CLICK)
  }

  override fun onLoginResult(loggedIn: UserSession) {
    // The "type" parameter is "anonymous" when the session's user is anonymous, and "google"
    // otherwise.
    sendEvent(OfferWallEvent.OFFER_WALL_VIEW, bundleOf("type" to if (loggedIn.user.isAnonymous) "anonymous" else "google"))
  }

  override fun onDataReceived(targetApp: MessagingApp) {
    // The "app" parameter carries the package name of the messaging app that the data came from.
    sendEvent(TalkEvent.MESSAGE_RECEIVED, bundleOf("app" to targetApp.packageName))
  }
}
