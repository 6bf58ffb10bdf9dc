// Stand-in for Google Identity Services sign-in (play-services-auth): Google sign-in is not
// available in this build. beginSignIn fails and a sign-in result intent holds no credential, both
// with an ApiException, which the callers treat as a failed or cancelled sign-in.
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Identity {
    @JvmStatic
    fun getSignInClient(context: Context): SignInClient = SignInClient()
}

class SignInClient internal constructor() {

    private fun unavailable() = ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "Google sign-in is not available in this build"))

    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> = Tasks.forException(unavailable())

    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential = throw unavailable()

    fun signOut(): Task<Void?> = Tasks.forResult(null)
}

class SignInCredential internal constructor(val googleIdToken: String?)

class BeginSignInResult internal constructor(val pendingIntent: PendingIntent)

class BeginSignInRequest private constructor() {

    class Builder {
        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions): Builder = this

        fun setAutoSelectEnabled(enabled: Boolean): Builder = this

        fun build(): BeginSignInRequest = BeginSignInRequest()
    }

    class GoogleIdTokenRequestOptions private constructor() {
        class Builder {
            fun setSupported(supported: Boolean): Builder = this

            fun setServerClientId(serverClientId: String): Builder = this

            fun setFilterByAuthorizedAccounts(filter: Boolean): Builder = this

            fun build(): GoogleIdTokenRequestOptions = GoogleIdTokenRequestOptions()
        }
    }
}
