package app.module;

import app.AnalyticsEventLogger;
import app.AppPrefs;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Calls AppModule.provideAnalyticsEventLogger; the component keeps the result where the binding is scoped.
 */
public final class AnalyticsEventLoggerFactory {
  public static AnalyticsEventLogger create(AppModule module, AppPrefs appPrefs, FirebaseAnalytics firebaseAnalytics) {
    return module.provideAnalyticsEventLogger(appPrefs, firebaseAnalytics);
  }
}
