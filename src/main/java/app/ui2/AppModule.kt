package app.ui2

import android.app.Application
import androidx.work.WorkManager
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Holds no state. Each call goes back to WorkManager or ReviewManagerFactory with the given Application.
 */
class AppModule {
  fun provideClient(application: Application): WorkManager {
    val client = WorkManager.getInstance(application)
    return client
  }

  fun provideStore(application: Application): ReviewManager {
    return ReviewManagerFactory.create(application)
  }
}
