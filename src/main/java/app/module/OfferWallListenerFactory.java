package app.module;

import app.tracking.OfferWallListener;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Calls AppModule.provideOfferWallTracker; the component keeps the result where the binding is scoped.
 */
public final class OfferWallListenerFactory {
  public static OfferWallListener create(AppModule module, FirebaseAnalytics analytics) {
    return module.provideOfferWallTracker(analytics);
  }
}
