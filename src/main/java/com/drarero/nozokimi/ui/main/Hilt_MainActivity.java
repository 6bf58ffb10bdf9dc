/*
 * Sets up Hilt injection for MainActivity. A context-available listener, added in the constructor,
 * calls inject(). inject() runs once and injects the MainActivity through the component from the
 * lazily built ActivityComponentManager. Once the base onCreate finishes, the saved-state holder
 * is stored and, if invalid, given the default view-model creation extras. onDestroy clears that
 * holder, and view models are created by Hilt's activity factory wrapping the default one.
 */
package com.drarero.nozokimi.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends AppCompatActivity implements
        GeneratedComponentManager {
    /**
     * Volatile field behind the double-checked lock in getComponentManager, so only one fully
     * constructed manager is ever published.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Holder kept between onCreate and onDestroy; null until injectIfNeeded runs.
     */
    private SavedStateHandleHolder componentManager;

    /**
     * One-shot guard for inject().
     */
    private boolean injected = false;

    private void injectIfNeeded() {
        componentManager = getComponentManager().getSavedStateHandleHolder();
        // An invalid holder gets the activity's default creation extras; a valid one is left as
        // is.
        if (componentManager.isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    Hilt_MainActivity() {
        super();
        // Registering during construction lets the first context dispatch trigger injection.
        addInjectionListener();
    }

    private void addInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(
                    Context context
            ) {
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                // Rechecked inside the lock so callers racing on first use get the same manager.
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Flipped before the component call, so a nested inject() cannot inject again.
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).inject((MainActivity) UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's activity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(
            Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);

        // Called after the base onCreate, so onDestroy later has a holder to clear.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            // Clears the holder stored during onCreate.
            componentManager.clear();
        }
    }
}
