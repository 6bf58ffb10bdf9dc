package app.module;

import ads.ImpressionHistory;
import app.AppPrefs;

/**
 * Calls AppModule.provideImpressionHistory; the component keeps the result where the binding is scoped.
 */
public final class ImpressionHistoryFactory {
  public static ImpressionHistory create(AppModule module, AppPrefs appPrefs) {
    return module.provideImpressionHistory(appPrefs);
  }
}
