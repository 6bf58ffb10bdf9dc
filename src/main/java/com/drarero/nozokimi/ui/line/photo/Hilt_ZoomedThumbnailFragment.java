package com.drarero.nozokimi.ui.line.photo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ml.c_2;
import ml.d_2;

public abstract class Hilt_ZoomedThumbnailFragment extends Fragment implements ml.b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextReady;

  private volatile kl.g_2 componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_ZoomedThumbnailFragment(int layoutId) {
    // Fragment(int) inflates this layout as the default view.
    super(layoutId);
  }

  private void initializeContext() {
    // The wrapper is built once; later attaches keep the first wrapper.
    if (contextWrapper == null) {
      contextWrapper = kl.g_2.b(super.getContext(), this);
      contextReady = gl.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach both are unset, so callers get null rather than a wrapper around a null
    // context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return jl.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the FragmentComponentManager to inject a Fragment.
   */
  public final kl.g_2 getComponentManager() {
    // Double check then lock
    if (componentManagerInstance == null) {
      // The volatile read and the recheck under the lock keep this to one manager across threads.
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
  protected kl.g_2 createComponentManager() {
    return new kl.g_2(this);
  }

  /**
   * Inject Fragment dependencies, only once.
   */
  protected void inject() {
    // Fragment.onAttach(Context) also calls onAttach(Activity), so this runs twice per attach; the
    // flag makes the second call a no-op.
    if (injected) {
      return;
    }
    injected = true;
    ((ZoomedThumbnailFragmentInjector) m()).injectFragment((ZoomedThumbnailFragment) d_2.a(this));
  }

  /**
   * Get the Hilt generated component.
   */
  @Override
  public final Object m() {
    return getComponentManager().m();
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
    return inflater.cloneInContext(kl.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This is read before initializeContext, so it holds the wrapper from an earlier attach, or
    // null on the first. Reattaching to a different activity makes the condition false.
    ContextWrapper wrapper = contextWrapper;
    c_2.d(wrapper == null
            || kl.g_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
