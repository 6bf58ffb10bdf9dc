package app.notification2

import android.app.NotificationManager
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import app.AppMessageAction
import app.notification.NotificationHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationSenderTest {
    @Test
    fun postsOnTheNewMessageChannelAndCancelsById() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val helper = NotificationHelper(app)
        NotificationSender(app, helper).send(7, "Nozokimi [LINE]", "Alice : hi", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null)

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val posted = manager.getNotification(7)
        assertEquals(AppMessageAction.getNewMessageAction(app), posted.channelId)
        assertEquals("Nozokimi [LINE]", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Alice : hi", posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        helper.cancel(7)
        assertEquals(0, manager.size())
    }
}
