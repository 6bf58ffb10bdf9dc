package app.module;

import android.app.Application;
import app.notification.NotificationListenerHelper;

/**
 * Calls AppModule.provideNotificationListenerHelper; the component keeps the result where the binding is scoped.
 */
public final class NotificationListenerFactory {
  public static NotificationListenerHelper create(AppModule module, Application application) {
    return module.provideNotificationListenerHelper(application);
  }
}
