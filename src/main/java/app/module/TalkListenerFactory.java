package app.module;

import app.tracking.TalkListener;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Calls AppModule.provideTalkTrackingRepository; the component keeps the result where the binding is scoped.
 */
public final class TalkListenerFactory {
  public static TalkListener create(AppModule module, FirebaseAnalytics analytics) {
    return module.provideTalkTrackingRepository(analytics);
  }
}
