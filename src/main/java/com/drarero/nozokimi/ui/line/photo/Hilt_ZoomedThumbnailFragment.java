/*
 * Base fragment that gives ZoomedThumbnailFragment Hilt injection and a Hilt-wrapped context. On
 * attach, initializeContext builds a ContextWrapper once from the host context, and inject runs
 * once under the injected flag. getContext then returns that wrapper, and onGetLayoutInflater
 * clones inflaters onto a wrapper tied to this fragment. The component manager is created lazily
 * under a lock, and its component is cast to ZoomedThumbnailFragmentInjector for injection.
 */
package com.drarero.nozokimi.ui.line.photo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ZoomedThumbnailFragment extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * True only when Hilt's getContext fix is disabled. In that case getContext keeps returning the
   * wrapper after the host context is gone.
   */
  private boolean contextReady;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The layout id goes to Fragment's constructor, which inflates that layout in the default
   * onCreateView.
   */
  Hilt_ZoomedThumbnailFragment(int layoutId) {
    super(layoutId);
  }

  private void initializeContext() {
    // Builds the wrapper only once. Later calls, including the second onAttach overload, leave it
    // untouched.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // For example, after detach super.getContext() is null. With contextReady false, this returns
    // null as a plain Fragment would; with it true, it returns the wrapper from the first attach.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the FragmentComponentManager to inject a Fragment.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double check then lock
    if (componentManagerInstance == null) {
      // The inner null check under the lock keeps racing threads from building two managers.
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }

    return componentManagerInstance;
  }

  /**
   * Creates the FragmentComponentManager for this Fragment.
   *
   * @see #getComponentManager()
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject Fragment dependencies, only once.
   */
  protected void inject() {
    if (injected) {
      return;
    }
    // The flag is set before the component call, so a repeated inject returns early.
    injected = true;
    ((ZoomedThumbnailFragmentInjector) generatedComponent()).injectFragment((ZoomedThumbnailFragment) UnsafeCasts.unsafeCast(this));
  }

  /**
   * Get the Hilt generated component.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater receive a context wrapper tied to this fragment, not the
    // bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Re-attaching to the same activity passes. A different activity fails this check with the
    // message, because the wrapper from the first attach would still resolve to the old activity.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // Fragment's onAttach(Context) also calls this overload when an activity hosts the fragment,
    // so both overloads run in one attach. The null check in initializeContext and the injected
    // flag make the second round of calls do nothing.
    initializeContext();
    inject();
  }
}
