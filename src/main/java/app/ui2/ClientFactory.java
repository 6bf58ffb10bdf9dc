package app.ui2;

import android.app.Application;
import androidx.work.WorkManager;

/**
 * Calls AppModule.provideClient; the component keeps the result where the binding is scoped.
 */
public final class ClientFactory {
  public static WorkManager create(AppModule module, Application application) {
    return module.provideClient(application);
  }
}
