package app.module;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Calls AppModule.provideFirebaseAuth; the component keeps the result where the binding is scoped.
 */
public final class FirebaseAuthFactory {
  public static FirebaseAuth create(AppModule module) {
    return module.provideFirebaseAuth();
  }
}
