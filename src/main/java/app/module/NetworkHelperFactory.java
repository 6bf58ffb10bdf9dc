package app.module;

import android.app.Application;
import network.NetworkHelper;

/**
 * Calls AppModule.provideNetworkHelper; the component keeps the result where the binding is scoped.
 */
public final class NetworkHelperFactory {
  public static NetworkHelper create(AppModule module, Application application) {
    return module.provideNetworkHelper(application);
  }
}
