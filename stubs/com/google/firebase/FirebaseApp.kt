// Stand-in for Firebase core (FirebaseApp, Firebase): Firebase's SDK is not rebuilt here. It only
// remembers the application context that the other Firebase stand-ins read from.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @Volatile
        private var instance: FirebaseApp? = null

        /** A new application context is a new process (a host such as Robolectric makes one per run): it gets its own app. */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? =
            instance?.takeIf { it.applicationContext === context.applicationContext }
                ?: FirebaseApp(context.applicationContext).also { instance = it }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            checkNotNull(instance) { "FirebaseApp is not initialized in this process." }
    }
}

/** Entry point of the Kotlin extensions (Firebase.auth, Firebase.crashlytics, ...). */
object Firebase
