package app;

import android.app.Application;

import com.drarero.nozokimi.App;

public abstract class BaseApplication extends Application implements ml.b_2 {
  // Builds the application component lazily on first access.
  private final kl.d_2 component = new kl.d_2(new kl.f_2() {
    @Override
    public Object get() {
      // Runs only on first access, so the module receives the fully constructed Application.
      return DaggerAppComponent.builder().appModule(new ll.a_2(BaseApplication.this)).build();
    }
  });

  private boolean initialized;

  public final kl.d_2 component() {
    return component;
  }

  // Injects the application once, before the rest of onCreate runs.
  protected void injectDependencies() {
    // The flag makes repeated calls no-ops, so a subclass that calls this early does not inject
    // twice.
    if(!initialized) {
      initialized = true;
      AppInjector componentInjector = (AppInjector) m();
      componentInjector.inject((App) ml.d_2.a(this));
    }
  }

  @Override
  public final Object m() {
    return component().m();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so fields are already set when it runs.
    injectDependencies();
    super.onCreate();
  }
}
