/*
 * Base for the Android Application that builds its dependency component and injects itself during
 * onCreate. The component manager holds a supplier that builds DaggerAppComponent with an
 * ApplicationContextModule wrapping this instance, and generatedComponent reads through that
 * manager. onCreate injects before calling super.onCreate, so injected fields are already set when
 * Application.onCreate runs.
 */
package app;

import android.app.Application;

import com.drarero.nozokimi.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  // Builds the application component lazily on first access.
  private final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
    }
  });

  /**
   * Set on the first injectDependencies call so that later calls do nothing; it is read and
   * written without locking.
   */
  private boolean initialized;

  public final ApplicationComponentManager component() {
    return component;
  }

  // Injects the application once, before the rest of onCreate runs.
  protected void injectDependencies() {
    if(!initialized) {
      initialized = true;
      AppInjector componentInjector = (AppInjector) generatedComponent();
      componentInjector.inject((App) UnsafeCasts.unsafeCast(this));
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
