/*
 * Creates the AuthManager for the DI component from the application, token repository, Firebase
 * auth, remote config and coroutine scope, passing each straight on to the module.
 */
package app.module;

import android.app.Application;
import app.fcm.FcmTokenRepository;
import app.remoteconfig.RemoteConfigClient;
import com.google.firebase.auth.FirebaseAuth;
import kotlinx.coroutines.CoroutineScope;
import signin.AuthManager;

/**
 * Calls AppModule.provideAuthManager; the component keeps the result where the binding is scoped.
 */
public final class AuthManagerFactory {
  public static AuthManager create(AppModule module, Application application, FcmTokenRepository cloudFunctionsClient, FirebaseAuth firebaseAuth, RemoteConfigClient remoteConfigClient, CoroutineScope coroutineScope) {
    // The token repository arrives as cloudFunctionsClient and goes to the module as its second
    // argument.
    return module.provideAuthManager(application, cloudFunctionsClient, firebaseAuth, remoteConfigClient, coroutineScope);
  }
}
