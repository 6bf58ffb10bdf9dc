package app.module;

import android.app.Application;
import app.AppPrefs;

/**
 * Calls AppModule.provideAppPrefs; the component keeps the result where the binding is scoped.
 */
public final class AppPrefsFactory {
  public static AppPrefs create(AppModule module, Application application) {
    return module.provideAppPrefs(application);
  }
}
