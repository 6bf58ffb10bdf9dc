/*
 * Static setters that write each dependency directly onto a public field of NozokimiFcmService
 * without checks, so a null is stored as given. The setter names do not match the fields they
 * write, so search by field name.
 */
package app;

import app.fcm.FcmTokenRepository;
import app.purchase.plan.PremiumPlanRepository;
import app.tracking.OfferWallListener;
import reward.SendRewardNotificationService;

import com.drarero.nozokimi.NozokimiFcmService;

import signin.AuthManager;

/**
 * Field setters used by the generated component to inject a {@link NozokimiFcmService}.
 */
public abstract class NozokimiFcmFieldInjector {
  /**
   * Writes authClient.
   */
  public static void injectFcmHandler(NozokimiFcmService instance, AuthManager fcmHandler) {
    instance.authClient = fcmHandler;
  }

  /**
   * Writes cloudFunctionsClient.
   */
  public static void injectTokenStore(NozokimiFcmService instance,
      FcmTokenRepository tokenStore) {
    instance.cloudFunctionsClient = tokenStore;
  }

  /**
   * Writes offerWallTracker.
   */
  public static void injectRegistrar(NozokimiFcmService instance,
      OfferWallListener registrar) {
    instance.offerWallTracker = registrar;
  }

  /**
   * Writes premiumPlanRepository.
   */
  public static void injectRouter(NozokimiFcmService instance,
      PremiumPlanRepository router) {
    instance.premiumPlanRepository = router;
  }

  /**
   * Writes sendRewardNotificationService.
   */
  public static void injectAnalytics(NozokimiFcmService instance,
      SendRewardNotificationService analytics) {
    instance.sendRewardNotificationService = analytics;
  }
}
