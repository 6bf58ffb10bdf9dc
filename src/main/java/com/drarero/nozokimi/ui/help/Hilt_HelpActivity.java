package com.drarero.nozokimi.ui.help;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_HelpActivity extends AppCompatActivity implements ml.b_2 {
  private kl.h_2 retainedComponentHelper;

  private volatile kl.a_2 componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * The constructor ties injection to the context-available callback, so it happens once a context
   * exists.
   */
  Hilt_HelpActivity() {
    addContextListener();
  }

  private void setupRetainedComponent() {
    retainedComponentHelper = getComponentManager().b();
    if (retainedComponentHelper.b()) {
      retainedComponentHelper.c(getDefaultViewModelCreationExtras());
    }
  }

  private boolean injected = false;

  private void addContextListener() {
    addOnContextAvailableListener(new f.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });

  }

  public final kl.a_2 getComponentManager() {
    // Double check then lock
    if (componentManagerInstance == null) {
      // The volatile read plus a recheck under the lock ensure that only one manager is ever
      // created.
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }

    return componentManagerInstance;
  }

  /**
   * Creates the ComponentManager instance for this Activity.
   *
   * <p>Override this to use a custom ComponentManager implementation.
   */
  protected kl.a_2 createComponentManager() {
    return new kl.a_2(this);
  }

  /**
   * Inject Activity dependencies, only once.
   */
  protected void injectActivity() {
    // The flag is set first, so repeat or re-entrant calls return early and a failed injection is
    // never retried.
    if (injected) {
      return;
    }
    injected = true;
    ((HelpActivityInjector) this.m()).injectActivity((HelpActivity) ml.d_2.a(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return jl.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the Hilt generated component.
   */
  @Override
  public final Object m() {
    return getComponentManager().m();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // This comes after super.onCreate, by which time the context callback has injected.
    super.onCreate(savedInstanceState);
    setupRetainedComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null if onCreate stopped before setupRetainedComponent ran.
    if (retainedComponentHelper != null) {
      retainedComponentHelper.a();
    }
  }
}
