package app.module;

import android.app.Application;
import app.notification.NotificationHelper;

/**
 * Calls AppModule.provideNotificationHelper; the component keeps the result where the binding is scoped.
 */
public final class NotificationHelperFactory {
  public static NotificationHelper create(AppModule module, Application application) {
    return module.provideNotificationHelper(application);
  }
}
