/*
 * Turns a possibly null Firebase user into one of three login states. The anonymous check runs
 * before the Google one, so a user matching both becomes AnonymousLogin. The two logged-in states
 * also act as a UserSession.
 */
package app.auth

import app.util.hasGoogleProvider
import app.util.isAnonymousUser
import com.google.firebase.auth.FirebaseUser

sealed interface LoginState {

    data class AnonymousLogin(
        override val user: FirebaseUser,
        private val timestamp: Long = System.currentTimeMillis(),
    ) : LoginState,
        UserSession {

        override fun toString(): String {
            return "Anonymous(uid='$uid')"
        }
    }

    data class GoogleLogin(
        override val user: FirebaseUser,
        private val timestamp: Long = System.currentTimeMillis(),
    ) : LoginState,
        UserSession {
        val emailOrEmpty: String
            get() = user.email ?: ""

        override fun toString(): String {
            return "Google(id='$uid', email='$emailOrEmpty')"
        }
    }

    data object NotLoggedIn : LoginState

    companion object LoginStateFactory {
        fun create(user: FirebaseUser?): LoginState {
            if (user.isAnonymousUser()) return AnonymousLogin(user!!)
            if (user.hasGoogleProvider()) return GoogleLogin(user!!)
            return NotLoggedIn
        }
    }
}
