// Stand-in for Firebase Analytics: nothing is sent anywhere; events and user properties are kept
// in memory, in order, where a test can read them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    val loggedEvents: MutableList<Pair<String, Bundle?>> = mutableListOf()

    val userProperties: MutableMap<String, String?> = mutableMapOf()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents += name to params
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
