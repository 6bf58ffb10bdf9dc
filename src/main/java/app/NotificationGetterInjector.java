/*
 * Injects a NotificationGetterService; BaseNotificationService casts its component to this.
 */
package app;

import com.drarero.nozokimi.NotificationGetterService;

public interface NotificationGetterInjector {
    void inject(NotificationGetterService notificationGetterService);
}
