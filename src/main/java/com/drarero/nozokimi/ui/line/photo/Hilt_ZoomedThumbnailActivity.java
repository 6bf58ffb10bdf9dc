/*
 * Base activity that runs Hilt injection for ZoomedThumbnailActivity. The constructor adds a
 * context-available listener that calls injectActivity, and the injected flag makes that happen
 * only once. The component manager is built on first use under componentLock, and
 * generatedComponent's result is cast to ZoomedThumbnailActivityInjector. onCreate stores the
 * manager's SavedStateHandleHolder after super.onCreate returns, and onDestroy clears that holder.
 */
package com.drarero.nozokimi.ui.line.photo;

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


public abstract class Hilt_ZoomedThumbnailActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder retainedComponentHelper;

  /**
   * Volatile because getComponentManager reads it without the lock on the fast path.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * Registration happens in the constructor so the listener is already attached when the context
   * becomes available.
   */
  Hilt_ZoomedThumbnailActivity() {
    addContextListener();
  }

  private void setupRetainedComponent() {
    retainedComponentHelper = getComponentManager().getSavedStateHandleHolder();
    // An invalid holder gets the activity's default view model creation extras.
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
      // The lock plus the inner null check ensure that only one manager is created even when
      // threads race.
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
    // Setting the flag first means a second call to injectActivity returns before touching the
    // component.
    injected = true;
    ((ZoomedThumbnailActivityInjector) this.generatedComponent()).injectActivity((ZoomedThumbnailActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The super factory is handed to Hilt's activity factory, which uses it for view models
    // outside Hilt.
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
    // Null when onCreate did not reach setupRetainedComponent, so there is nothing to clear.
    if (retainedComponentHelper != null) {
      retainedComponentHelper.clear();
    }
  }
}
