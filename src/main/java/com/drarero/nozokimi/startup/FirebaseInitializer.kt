/*
 * Initializes the default FirebaseApp during App Startup and returns it as this initializer's
 * result.
 */
package com.drarero.nozokimi.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp

class FirebaseInitializer : Initializer<FirebaseApp> {
  /**
   * A null result becomes an exception, so no dependent initializer runs without Firebase.
   */
  override fun create(context: Context): FirebaseApp = FirebaseApp.initializeApp(context)
    ?: throw IllegalStateException("FirebaseApp initialization failed")

  override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
