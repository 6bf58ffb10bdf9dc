package app.module;

import android.app.Application;
import app.AppPrefs;
import app.billing.PurchaseManager;

/**
 * Calls AppModule.providePurchaseManager; the component keeps the result where the binding is scoped.
 */
public final class PurchaseManagerFactory {
  public static PurchaseManager create(AppModule module, Application application, AppPrefs appPrefs) {
    return module.providePurchaseManager(application, appPrefs);
  }
}
