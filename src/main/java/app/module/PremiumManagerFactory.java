/*
 * Creates the premium offer repository from five dependencies by handing them, in the same order,
 * to the module's provider method; the factory holds no state and adds nothing of its own.
 */
package app.module;

import app.AppPrefs;
import app.billing.PremiumOfferRepository;
import app.billing.PurchaseManager;
import app.notification.NotificationHelper;
import app.purchase.plan.PremiumPlanRepository;
import app.remoteconfig.RemoteConfigClient;

/**
 * Calls AppModule.providePremiumOfferRepository; the component keeps the result where the binding is scoped.
 */
public final class PremiumManagerFactory {
  public static PremiumOfferRepository create(AppModule module, PremiumPlanRepository premiumPlanRepository, PurchaseManager revenueCatClient, RemoteConfigClient remoteConfigClient, NotificationHelper notificationHelper, AppPrefs appPrefs) {
    return module.providePremiumOfferRepository(premiumPlanRepository, revenueCatClient, remoteConfigClient, notificationHelper, appPrefs);
  }
}
