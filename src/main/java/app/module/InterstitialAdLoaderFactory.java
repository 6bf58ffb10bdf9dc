package app.module;

import ads.InterstitialAdLoader;
import android.app.Application;

/**
 * Calls AppModule.provideInterstitialAdLoader; the component keeps the result where the binding is scoped.
 */
public final class InterstitialAdLoaderFactory {
  public static InterstitialAdLoader create(AppModule module, Application application) {
    return module.provideInterstitialAdLoader(application);
  }
}
