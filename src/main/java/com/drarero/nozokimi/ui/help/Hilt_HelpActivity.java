/*
 * Base activity that runs Hilt injection for HelpActivity. A context-available listener registered
 * in the constructor calls injectActivity, which the injected flag limits to one run. The
 * component manager is created lazily with double-checked locking, and its component is cast to
 * HelpActivityInjector for injection. onCreate takes the SavedStateHandleHolder from the manager
 * after super.onCreate, and onDestroy clears it.
 */
package com.drarero.nozokimi.ui.help;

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

public abstract class Hilt_HelpActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder retainedComponentHelper;

  /**
   * Volatile, so a thread that skips the lock in getComponentManager still sees a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * The listener must exist before the context is available, so it is registered at construction.
   */
  Hilt_HelpActivity() {
    addContextListener();
  }

  private void setupRetainedComponent() {
    retainedComponentHelper = getComponentManager().getSavedStateHandleHolder();
    // When the holder reports itself invalid, it receives the activity's default creation extras.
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
      // Checking again under the lock keeps a single manager when two threads race past the first
      // null test.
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
    if (injected) {
      return;
    }
    // Marking the activity as injected before calling the component makes any later call to
    // injectActivity return at once.
    injected = true;
    ((HelpActivityInjector) this.generatedComponent()).injectActivity((HelpActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the super factory, which still serves view models that Hilt
    // does not provide.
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
    super.onCreate(savedInstanceState);
    setupRetainedComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Skips clearing when setupRetainedComponent never ran and the holder is still null.
    if (retainedComponentHelper != null) {
      retainedComponentHelper.clear();
    }
  }
}
