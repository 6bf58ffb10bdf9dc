/*
 * Hook through which a component injects dependencies into the App.
 */
package app;

import com.drarero.nozokimi.App;

public interface AppInjector {
    void inject(App app);
}
