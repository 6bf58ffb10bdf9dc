package app.module;

import okhttp3.OkHttpClient;

/**
 * Calls AppModule.provideOkHttpClient; the component keeps the result where the binding is scoped.
 */
public final class OkHttpClientFactory {
  public static OkHttpClient create(AppModule module) {
    return module.provideOkHttpClient();
  }
}
