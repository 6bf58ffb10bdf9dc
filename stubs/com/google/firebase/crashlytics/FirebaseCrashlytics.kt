// Stand-in for Firebase Crashlytics: nothing is uploaded; the user id and the recorded exceptions
// stay in memory.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

class FirebaseCrashlytics private constructor() {

    var userId: String? = null
        private set

    val recordedExceptions: MutableList<Throwable> = mutableListOf()

    fun setUserId(id: String) {
        userId = id
    }

    fun recordException(throwable: Throwable) {
        recordedExceptions += throwable
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

val Firebase.crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()
