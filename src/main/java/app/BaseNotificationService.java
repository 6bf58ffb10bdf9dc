/*
 * Base for the notification listener service that lazily builds a service-scoped component and
 * injects the concrete NotificationGetterService on creation. component() builds the
 * ServiceComponentManager through the overridable createComponent once, under a lock, on first
 * use; generatedComponent reads through it, and onCreate injects before super.onCreate. The
 * instance is cast to NotificationGetterService, so only that subclass can use this base.
 */
package app;

import android.service.notification.NotificationListenerService;

import com.drarero.nozokimi.NotificationGetterService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseNotificationService extends NotificationListenerService implements GeneratedComponentManager<Object> {
  private volatile ServiceComponentManager component;

  private final Object lock = new Object();

  /**
   * Plain field, unlike component: set on the first injection so that later calls skip it.
   */
  private boolean initialized;

  // Lazily creates the component manager with double-checked locking.
  public final ServiceComponentManager component() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected ServiceComponentManager createComponent() {
    return new ServiceComponentManager(this);
  }

  // Injects the service once, before the rest of onCreate runs.
  protected void injectDependencies() {
    if(!initialized) {
      initialized = true;
      // The generated component must implement NotificationGetterInjector; otherwise this cast
      // throws ClassCastException.
      NotificationGetterInjector componentInjector = (NotificationGetterInjector) generatedComponent();
      componentInjector.inject((NotificationGetterService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return component().generatedComponent();
  }

  @Override
  public void onCreate() {
    injectDependencies();
    super.onCreate();
  }
}
