/*
 * Builds the service's Hilt component lazily and injects the voice-over service once, before
 * Service.onCreate runs. component() creates the manager at most once across threads by
 * double-checked locking on lock. generatedComponent() reads through that manager, and
 * injectDependencies() casts its result to ServiceComponentInjector.
 */
package base;

import android.app.Service;

import com.drarero.nozokimi.ui.voiceOver.VoiceOverNotificationService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import injection.ServiceComponentInjector;

/**
 * Hilt base of VoiceOverNotificationService: injects it from a service component in onCreate.
 */
public abstract class BaseService extends Service implements GeneratedComponentManager<Object> {
  /**
   * volatile, so a thread that skips the lock still sees a fully built manager.
   */
  private volatile ServiceComponentManager component;

  private final Object lock = new Object();

  private boolean initialized;

  public final ServiceComponentManager component() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = new ServiceComponentManager(this);
        }
      }
    }
    return component;
  }

  protected void injectDependencies() {
    if (!initialized) {
      // The flag is set before the injection call, so a failed injection is not tried again.
      initialized = true;
      ((ServiceComponentInjector) generatedComponent()).injectVoiceOverNotificationService((VoiceOverNotificationService) UnsafeCasts.unsafeCast(this));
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
