package app.module;

import app.tracking.PremiumListener;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Calls AppModule.provideAnalytics; the component keeps the result where the binding is scoped.
 */
public final class PremiumListenerFactory {
  public static PremiumListener create(AppModule module, FirebaseAnalytics analytics) {
    return module.provideAnalytics(analytics);
  }
}
