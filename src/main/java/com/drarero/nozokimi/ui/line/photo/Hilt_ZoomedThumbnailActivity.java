package com.drarero.nozokimi.ui.line.photo;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import kl.h_2;

public abstract class Hilt_ZoomedThumbnailActivity extends AppCompatActivity implements ml.b_2 {
  private h_2 retainedComponentHelper;

  private volatile kl.a_2 componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * The constructor hooks injection to the context-available callback, so it runs once a context
   * first exists.
   */
  Hilt_ZoomedThumbnailActivity() {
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
      // The volatile field together with this second check means concurrent first calls still
      // create only one manager.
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
    // The flag is set before injecting, so a second or re-entrant call is a no-op and a failed
    // injection is not retried.
    if (injected) {
      return;
    }
    injected = true;
    ((ZoomedThumbnailActivityInjector) this.m()).injectActivity((ZoomedThumbnailActivity) ml.d_2.a(this));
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
    // super.onCreate comes first, and injection has already happened through the context callback.
    super.onCreate(savedInstanceState);
    setupRetainedComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is set only in onCreate, so it is null if onCreate never got that far.
    if (retainedComponentHelper != null) {
      retainedComponentHelper.a();
    }
  }
}
