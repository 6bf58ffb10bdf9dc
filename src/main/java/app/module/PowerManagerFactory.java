package app.module;

import android.app.Application;
import android.os.PowerManager;

/**
 * Calls AppModule.providePowerManager; the component keeps the result where the binding is scoped.
 */
public final class PowerManagerFactory {
  public static PowerManager create(AppModule module, Application application) {
    return module.providePowerManager(application);
  }
}
