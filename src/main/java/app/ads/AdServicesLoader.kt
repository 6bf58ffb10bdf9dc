/*
 * Asks the given factory to build an object from the context, and returns null after a debug log
 * when the factory's classes are absent at runtime.
 */
package app.ads

import android.content.Context
import android.util.Log
import app.function.ManagerFactory

object AdServicesLoader {
  fun load(context:Context, tag:String, manager: ManagerFactory): Any? {
    try {
      return manager.invoke(context)
    } catch (e: NoClassDefFoundError) {
      Log.d(tag, "Unable to find adservices code, check manifest for uses-library tag, versionS=" + AdServicesInfo.version())
    }
    return null
  }
}
