/*
 * Wraps Firebase Auth and Google One Tap sign-in and publishes the current login state as a shared
 * flow that replays its latest value. The auth-state listener registered at construction re-emits
 * the state on each Firebase change and, when a user exists, sets the Crashlytics user id and
 * uploads the FCM token in the supplied scope. launchSignIn opens the One Tap sheet, and its
 * result Intent is handed to linkGoogleAccount, which either links an anonymous user or signs in.
 * If the Google account already exists elsewhere, it signs into that account and asks the backend
 * to transfer from the previous uid.
 */
package signin

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.auth.LoginState
import app.auth.UserSession
import app.fcm.FcmTokenRepository
import app.remoteconfig.RemoteConfigClient
import app.util.isAnonymousUser
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.drarero.nozokimi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class AuthManager(
    context: Context,
    private val cloudFunctionsClient: FcmTokenRepository,
    private val firebaseAuth: FirebaseAuth,
    private val remoteConfigClient: RemoteConfigClient,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Replay of one keeps the latest state, so late collectors, getLoggedInUser and uploadFcmToken
     * can read it from replayCache.
     */
    private val authEvents = MutableSharedFlow<LoginState>(replay = 1)

    /**
     * ログイン・ログアウトのイベントストリーム
     */
    val authEventFlow: SharedFlow<LoginState> = authEvents

    private val signInClient = Identity.getSignInClient(context)
    /**
     * Not filtering by authorized accounts lets the sheet offer any Google account on the device,
     * and auto-select lets a single matching credential be chosen without a tap.
     */
    private val signInRequest = BeginSignInRequest.Builder()
        .setGoogleIdTokenRequestOptions(
            BeginSignInRequest.GoogleIdTokenRequestOptions.Builder()
                .setSupported(true)
                .setServerClientId(context.getString(R.string.gcp__server_client_id))
                .setFilterByAuthorizedAccounts(false)
                .build()
        )
        .setAutoSelectEnabled(true)
        .build()

    fun getLoggedInUser(): UserSession? {
        // Null before anything is emitted, or whenever the latest state is not a UserSession, for
        // example after signOut emits NotLoggedIn.
        return authEventFlow.replayCache.lastOrNull() as? UserSession
    }

    init {
        firebaseAuth.addAuthStateListener { auth ->
            emitCurrentUserState()

            auth.currentUser?.let {
                Timber.d("addAuthStateListener uid: ${it.uid}")
                Firebase.crashlytics.setUserId(it.uid)

                coroutineScope.launch {
                    uploadFcmToken()
                }
            }
        }

    }

    private suspend fun uploadFcmToken() {
        runCatching {
            FirebaseMessaging.getInstance().token.await()
        }.onSuccess { token ->
            val offerWallType = (authEventFlow.replayCache.lastOrNull() as? UserSession)?.getOfferWallType()
                ?: remoteConfigClient.offerWallType
            cloudFunctionsClient.registerFcmToken(token, offerWallType)
        }.onFailure {
            Timber.e(it)
        }
    }

    /**
     * userState is the expected LoginState class, and null means emit unconditionally. If an
     * anonymous sign-in passes AnonymousLogin but the current user maps to another class, nothing
     * is emitted and only a debug line is logged.
     */
    private fun emitCurrentUserState(userState: Class<*>? = null) {
        val userState1 = LoginState.create(firebaseAuth.currentUser)

        (userState1 as? UserSession)?.clearCachedToken()

        if (userState == null || userState1::class.java == userState) {
            authEvents.tryEmit(userState1)
        } else {
            Timber.d("tryEmitByCurrentUser: $userState1 is not $userState")
        }
    }

    /**
     * Fallback for a credential already in use: sign into the existing Google account, then
     * transfer from the uid held before linking.
     */
    private suspend fun signInWithIntent(intent: Intent, fromUserId: String) {
        runCatching {
            val credential =
                GoogleAuthProvider.getCredential(signInClient.getSignInCredentialFromIntent(intent).googleIdToken, null)
            firebaseAuth.signInWithCredential(credential).await()
        }.onSuccess {
            emitCurrentUserState(LoginState.GoogleLogin::class.java)

            cloudFunctionsClient.transferUser(fromUserId = fromUserId)
        }.onFailure {
            Timber.e(it)
        }
    }

    fun clearCurrentUserState() {
        // Returns early unless there is a session; emitCurrentUserState then builds and emits a
        // fresh session with its token cleared.
        val user = LoginState.create(firebaseAuth.currentUser)
        if (user !is UserSession) {
            return
        }
        user.clearCachedToken()
        emitCurrentUserState()
    }

    /**
     * 匿名ユーザーでサインインする。ログイン済みの場合（匿名ユーザーも含む）は何もしない。
     */
    suspend fun signInAnonymouslyIfNeeded() {
        if (firebaseAuth.currentUser != null) {
            return
        }

        runCatching {
            firebaseAuth.signInAnonymously().await()
        }.onSuccess {
            emitCurrentUserState(LoginState.AnonymousLogin::class.java)
            // サインイン直後に少し待機する
            delay(1000L)
        }.onFailure {
            Timber.e(it)
        }
    }

    /**
     * ログアウトして、未ログイン状態を通知する
     */
    suspend fun signOut() {
        // Firebase sign-out fires the auth listener as well, so NotLoggedIn is emitted explicitly
        // last to be the state left in the replay cache.
        firebaseAuth.signOut()
        signInClient.signOut().await()
        authEvents.emit(LoginState.NotLoggedIn)
    }

    /**
     * 匿名アカウントの場合、匿名アカウントとの紐付けを行う。通常のアカウントの場合はログインを実行する。
     */
    suspend fun linkGoogleAccount(intent: Intent) {
        val fromUser = firebaseAuth.currentUser
        val linkResult = runCatching {
            val credential =
                GoogleAuthProvider.getCredential(signInClient.getSignInCredentialFromIntent(intent).googleIdToken, null)
            // Linking keeps the anonymous uid and its data, while a signed-in non-anonymous user
            // simply switches to the Google account.
            if (fromUser.isAnonymousUser()) {
                fromUser!!.linkWithCredential(credential).await()
            } else {
                firebaseAuth.signInWithCredential(credential).await()
            }
        }.onSuccess {
            emitCurrentUserState(LoginState.GoogleLogin::class.java)
        }
        linkResult.onFailure {
            Timber.e(it)

            // Only a collision with the already-in-use code falls through to the sign-in and
            // transfer path, and any other failure is just logged.
            val e = it as? FirebaseAuthUserCollisionException ?: return@onFailure
            if (e.errorCode != "ERROR_CREDENTIAL_ALREADY_IN_USE") {
                return@onFailure
            }

            val fromUserId = fromUser?.uid

            if (fromUserId == null) {
                Timber.w("fromUserId is null.")
                return@onFailure
            }

            // Reads the same result Intent again to get the credential for the existing account.
            signInWithIntent(intent, fromUserId)
        }
    }

    suspend fun launchSignIn(authActivityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        // No try here: if no credential is available, the await throws to the caller.
        val signInIntentSender = signInClient.beginSignIn(signInRequest).await().pendingIntent.intentSender
        authActivityResultLauncher.launch(IntentSenderRequest.Builder(signInIntentSender).build())
    }
}
