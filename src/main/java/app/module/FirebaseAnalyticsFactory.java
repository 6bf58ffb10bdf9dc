package app.module;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Calls AppModule.provideFirebaseAnalytics; the component keeps the result where the binding is scoped.
 */
public final class FirebaseAnalyticsFactory {
  public static FirebaseAnalytics create(AppModule module, Context context) {
    return module.provideFirebaseAnalytics(context);
  }
}
