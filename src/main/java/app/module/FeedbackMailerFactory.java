package app.module;

import android.app.Application;
import android.os.PowerManager;
import app.AppPrefs;
import signin.AuthManager;

/**
 * Calls AppModule.provideFeedbackMailer; the component keeps the result where the binding is scoped.
 */
public final class FeedbackMailerFactory {
  public static FeedbackMailer create(AppModule module, Application application, AuthManager authClient, PowerManager powerManager, AppPrefs appPrefs) {
    return module.provideFeedbackMailer(application, authClient, powerManager, appPrefs);
  }
}
