package com.drarero.nozokimi.ui.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_SettingsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder retainedComponentHelper;

  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * Injection is hooked to the context-available callback here, so it runs when a context first
   * exists and not at some later lifecycle call.
   */
  Hilt_SettingsActivity() {
    addContextListener();
  }

  private void setupRetainedComponent() {
    retainedComponentHelper = getComponentManager().getSavedStateHandleHolder();
    if (retainedComponentHelper.isInvalid()) {
      retainedComponentHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  private boolean injected = false;

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });

  }

  public final ActivityComponentManager getComponentManager() {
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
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
    ((SettingsActivityInjector) this.generatedComponent()).injectSettingsActivity((SettingsActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the Hilt generated component.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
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
      retainedComponentHelper.clear();
    }
  }
}
