package com.drarero.nozokimi.ui.about;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import kl.h_2;

public abstract class Hilt_AboutActivity extends AppCompatActivity implements ml.b_2 {
  private h_2 retainedComponentHelper;

  private volatile kl.a_2 componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * Injection is hooked to the context-available callback here, so it runs when a context first
   * exists and not at some later lifecycle call.
   */
  Hilt_AboutActivity() {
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
      // The volatile field and the second check under the lock keep this to one manager, even when
      // two threads pass the first check together.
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
    // The flag is set before injecting, so a repeated or re-entrant call returns here and a failed
    // injection is not retried.
    if (injected) {
      return;
    }
    injected = true;
    ((AboutActivityInjector) this.m()).injectActivity((AboutActivity) ml.d_2.a(this));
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
    // This runs after super.onCreate, by which point the context callback has already injected.
    super.onCreate(savedInstanceState);
    setupRetainedComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This stays null if onCreate never reached setupRetainedComponent.
    if (retainedComponentHelper != null) {
      retainedComponentHelper.a();
    }
  }
}
