package app.ui2

import android.app.Application
import client.AppClient
import client.AppClientFactory
import store.AppStore

/**
 * Holds no state. Each call goes back to AppClientFactory or AppStore with the given Application.
 */
class AppModule {
  fun provideClient(application: Application): AppClient {
    val client = AppClientFactory.create(application)
    return client
  }

  fun provideStore(application: Application): AppStore {
    return AppStore.getInstance(application)
  }
}
