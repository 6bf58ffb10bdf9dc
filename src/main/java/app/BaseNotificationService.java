package app;

import android.service.notification.NotificationListenerService;

import com.drarero.nozokimi.NotificationGetterService;

public abstract class BaseNotificationService extends NotificationListenerService implements ml.b_2 {
  /**
   * volatile, so the unlocked read in component() never sees a partly built manager.
   */
  private volatile kl.i_2 component;

  private final Object lock = new Object();

  private boolean initialized;

  // Lazily creates the component manager with double-checked locking.
  public final kl.i_2 component() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Subclasses may override this to supply another manager. Under the lock in component(), it runs
   * at most once per instance.
   */
  protected kl.i_2 createComponent() {
    return new kl.i_2(this);
  }

  // Injects the service once, before the rest of onCreate runs.
  protected void injectDependencies() {
    if(!initialized) {
      initialized = true;
      NotificationGetterInjector componentInjector = (NotificationGetterInjector) m();
      componentInjector.inject((NotificationGetterService) ml.d_2.a(this));
    }
  }

  @Override
  public final Object m() {
    return component().m();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the injected fields are already set when it runs.
    injectDependencies();
    super.onCreate();
  }
}
