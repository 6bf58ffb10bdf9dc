package app.module;

import app.remoteconfig.RemoteConfigClient;

/**
 * Calls AppModule.provideRemoteConfigClient; the component keeps the result where the binding is scoped.
 */
public final class RemoteConfigClientFactory {
  public static RemoteConfigClient create(AppModule module) {
    return module.provideRemoteConfigClient();
  }
}
