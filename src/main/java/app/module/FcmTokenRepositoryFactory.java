package app.module;

import app.AppPrefs;
import app.fcm.FcmTokenRepository;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Calls AppModule.provideFcmTokenRepository; the component keeps the result where the binding is scoped.
 */
public final class FcmTokenRepositoryFactory {
  public static FcmTokenRepository create(AppModule module, AppPrefs appPrefs, FirebaseAuth firebaseAuth) {
    return module.provideFcmTokenRepository(appPrefs, firebaseAuth);
  }
}
