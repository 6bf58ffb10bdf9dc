package com.drarero.nozokimi.ui.twitter.talk;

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

/**
 * Base for TwitterTalkFragment. inject() casts this to TwitterTalkFragment without a check, so no
 * other subclass may extend it.
 */
public abstract class Hilt_TwitterTalkFragment extends Fragment implements GeneratedComponentManager<Object> {

     private volatile FragmentComponentManager componentManager;

     private boolean disableGetContextFix = false;

     private ContextWrapper componentContext;

     private final Object componentManagerLock = new Object();

     private boolean injected = false;

     Hilt_TwitterTalkFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

     /**
      * The wrapper and flag are built once, from the first host context. Later attaches keep the
      * same wrapper, which is what onAttach(Activity) compares against.
      */
     private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

     @Override
     public Context getContext() {
         // While detached this returns null, unless the fix flag is disabled; then any wrapper
         // cached from an earlier attach is returned.
         if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

     @Override
     public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

     /**
      * Double-checked locking. The volatile field lets other threads see a fully built manager
      * without taking the lock.
      */
     public final FragmentComponentManager getComponentManager() {
         if (componentManager == null) {
             synchronized (componentManagerLock) {
                 if (componentManager == null) {
                     componentManager = createComponentManager();
                 }
             }
         }
        return componentManager;
    }

     protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
         // Both onAttach overloads call inject(). The flag turns the second call into a no-op.
         if (!injected) {
            injected = true;
            ((TwitterTalkFragmentInjector) generatedComponent()).injectTwitterTalkFragment((TwitterTalkFragment) UnsafeCasts.unsafeCast(this));
        }
    }

     @Override
     public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

     @Override
     public void onAttach(Context context) {
        // The wrapper is set up before injection, so getContext() returns it from here on.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

     @Override
     public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
         LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned around a wrapper, so views inflated for this fragment see the
        // wrapped context instead of the bare host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

     @Override
     public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
         boolean attachedToSameActivity;
         // A null wrapper means first attach. Otherwise the host activity must be the same one, or
         // checkState throws with the message below.
         if (contextWrapper != null) {
             if (FragmentComponentManager.findActivity(contextWrapper) == activity) {
                 attachedToSameActivity = true;
             } else {
                 attachedToSameActivity = false;
             }
         } else {
             attachedToSameActivity = true;
         }

        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
