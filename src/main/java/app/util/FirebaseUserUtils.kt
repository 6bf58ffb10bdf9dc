/*
 * Null-safe checks on a Firebase user; a null user gives false.
 */
package app.util

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider

fun FirebaseUser?.isAnonymousUser(): Boolean =
	this?.isAnonymous ?: false

fun FirebaseUser?.hasGoogleProvider(): Boolean =
	this?.providerData?.let { providers ->
	    if (providers.isEmpty()) {
	        false
	    } else {
	        // True if any linked provider has the Google provider ID; null or empty provider data
	        // gives false.
	        providers.any { it.providerId == GoogleAuthProvider.PROVIDER_ID }
	    }
	} ?: false
