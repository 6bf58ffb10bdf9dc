// Stand-in for Firebase Authentication: no server. Anonymous sign-in makes a local anonymous user
// with a fresh uid; a Google credential can't be checked here, so signing in or linking with one
// fails. The user's ID token carries only the claims set on it (none unless a test sets them), so
// it holds no reward.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import java.util.UUID
import java.util.WeakHashMap

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val listeners = mutableListOf<AuthStateListener>()

    var currentUser: FirebaseUser? = null
        private set

    val uid: String? get() = currentUser?.uid

    /** As Firebase does, a new listener is called once right away, then on every change. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun signInAnonymously(): Task<AuthResult> {
        val user = currentUser ?: FirebaseUser(UUID.randomUUID().toString(), isAnonymous = true)
        setUser(user)
        return Tasks.forResult(AuthResult(user))
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "${credential.provider} sign-in is not available in this build"))

    fun signOut() {
        setUser(null)
    }

    private fun setUser(user: FirebaseUser?) {
        currentUser = user
        listeners.toList().forEach { it.onAuthStateChanged(this) }
    }

    companion object {
        private val instances = WeakHashMap<FirebaseApp, FirebaseAuth>()

        /** One per FirebaseApp, as Firebase keeps it. */
        @JvmStatic
        fun getInstance(): FirebaseAuth = synchronized(instances) { instances.getOrPut(FirebaseApp.getInstance()) { FirebaseAuth() } }
    }
}

val Firebase.auth: FirebaseAuth get() = FirebaseAuth.getInstance()

class FirebaseUser internal constructor(val uid: String, val isAnonymous: Boolean) {

    val email: String? = null

    val displayName: String? = null

    /** The sign-in providers of this user; an anonymous user has none. */
    val providerData: List<UserInfo> = emptyList()

    /** Claims of the ID token; none unless a test sets them. */
    var idTokenClaims: Map<String, Any> = emptyMap()

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idTokenClaims.toMap()))

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "${credential.provider} linking is not available in this build"))
}

class UserInfo(val providerId: String)

class GetTokenResult internal constructor(val claims: Map<String, Any>)

class AuthResult internal constructor(val user: FirebaseUser?)

class AuthCredential internal constructor(val provider: String, val idToken: String?)

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(PROVIDER_ID, idToken)
}

open class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
