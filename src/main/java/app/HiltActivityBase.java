package app;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt-style base of the activities the graph injects without a Hilt_ base of their own: injects
 * through inject() once a context is available, keeps the retained view-model holder and supplies
 * Hilt's view-model factory.
 */
public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
     private volatile ActivityComponentManager componentManager;

     private final Object componentManagerLock = new Object();

     private SavedStateHandleHolder viewModelHolder;

     private boolean injected = false;

     protected HiltActivityBase() {
        addContextListener();
    }

    /**
     * The holder comes from the component manager. Extras are copied in only when it reports
     * invalid, so a valid holder keeps its state.
     */
    private void initViewModelHolder() {
         if ((viewModelHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

     private void addContextListener() {
        // The listener fires before onCreate runs, so injected fields are already set when
        // subclass onCreate code reads them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
             @Override
             public void onContextAvailable(Context context) {
                HiltActivityBase.this.injectIfNeeded();
            }
        });
    }

     /**
      * Double-checked locking. The volatile field lets other threads see a fully built manager
      * without taking the lock.
      */
     public final ActivityComponentManager getComponentManager() {
         if (componentManager == null) {
             synchronized (componentManagerLock) {
                 if (componentManager == null) {
                     componentManager = createComponentManager();
                 }
             }
         }
        return componentManager;
    }

     protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void injectIfNeeded() {
         // The flag makes repeated context callbacks a no-op, so injection happens at most once
         // per instance.
         if (!injected) {
            injected = true;
            inject(generatedComponent());
        }
    }

    /** Calls the component's injector method for this activity. */
    protected abstract void inject(Object component);

     @Override
     public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

     @Override
     public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelHolder();
    }

     @Override
     protected void onDestroy() {
        // The holder stays null if onCreate never reached initViewModelHolder, hence the check.
        super.onDestroy();
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
