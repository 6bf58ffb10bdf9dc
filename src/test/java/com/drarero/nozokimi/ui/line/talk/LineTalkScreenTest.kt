/*
 * Drives the chat screen, the zoomed photo screen and the voice player under Robolectric over data
 * seeded before each test: two records in the app's database and two files in the chat's folder on
 * disk. storeChat gives the records times 1000 and 3000 and the files modification times 2000 and
 * 4000, so the merged, time-ordered list reads text, photo, stamp, voice. talkWithFiles sets
 * SDK_INT to 29 and grants read permission before opening, so that the files are listed. until
 * polls a condition and idles the main looper between tries, and closeScreensAndWork tears down
 * every opened screen, drops queued work and restores the SDK level.
 */
package com.drarero.nozokimi.ui.line.talk

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.databinding2.IconBinding
import app.databinding2.ImageTextBinding
import app.databinding2.ItemInfoBinding
import app.databinding2.PhotoZoomBinding
import app.databinding2.TalkFragmentBinding
import app.databinding2.ThumbnailItemBinding
import app.line.notification.ChatId
import app.notification.MessagingApp
import com.drarero.nozokimi.App
import com.drarero.nozokimi.R
import com.drarero.nozokimi.infra.db.buildDatabase
import com.drarero.nozokimi.ui.line.photo.ZoomedThumbnailActivity
import com.drarero.nozokimi.ui.line.voice.VoiceMessagePlayerActivity
import com.drarero.nozokimi.ui.line.voice.VoiceMessagePlayerViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import storage.ChatMessageRecord

/** The LINE talk, photo and voice screens as the app opens them, over the app's database and LINE's files. */
@RunWith(RobolectricTestRunner::class)
class LineTalkScreenTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * storeChat uses the same name, talk1, as the chat's folder under storage/mo.
     */
    private val chat = ChatId("talk1") // LINE's folder outlives the test: its own chat id

    private val opened = mutableListOf<ActivityController<*>>()
    private val sdk = Build.VERSION.SDK_INT

    /** The banner's activity-scoped MainViewModel queues voice-over work: it goes with the screens (WorkManager outlives the test). */
    @After fun closeScreensAndWork() {
        opened.forEach { it.pause().stop().destroy() }
        // Blocking on each operation's result makes the cancel and the prune finish before the
        // delegate is cleared.
        WorkManager.getInstance(app).run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }

    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent) =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    @Before fun storeChat() {
        WorkManagerImpl.setDelegate(null) // WorkManager's instance is static; this test's app initializes its own
        // Runs the androidx-startup provider by hand, so the initializers registered under this
        // authority run for this test's app.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // Seeds the data through the same builder the app uses, and closes the database once both
        // inserts have finished.
        val db = buildDatabase(app)
        runBlocking {
            // Time 1000 sorts before the photo file's 2000, so this text record is the first row.
            db.accountDao.insert(ChatMessageRecord(time = 1_000, title = "Bob", body = "hi", chatId = chat, filePath = null))
            // With no body and a filePath, this record at time 3000 becomes the stamp row, between
            // the photo and the voice file at 4000; the first test deletes it.
            db.accountDao.insert(ChatMessageRecord(time = 3_000, title = "Bob", body = null, chatId = chat, filePath = "https://stamp"))
        }
        db.close()
        // mkdirs does nothing when the folder is left over from an earlier test, because
        // lineDataDir points at the same place for every test.
        val dir = File(lineDataDir(), "storage/mo/talk1").apply { mkdirs() }
        // A real PNG, so the zoomed screen can decode it into a drawable; setLastModified supplies
        // the time that places it between the two records.
        File(dir, "42.jpg").apply { writeBytes(png()); setLastModified(2_000) }
        // Only the file's existence and path matter, because the player test checks the URI and
        // never plays the file.
        File(dir, "43.m4a").apply { writeText("x"); setLastModified(4_000) }
    }

    /**
     * Encodes a blank 4x4 ARGB bitmap as PNG and returns the bytes; PNG is lossless, so the
     * quality of 100 has no effect.
     */
    private fun png() = java.io.ByteArrayOutputStream().also {
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** As the LINE tab opens a chat. */
    private fun openTalk(chatId: ChatId) = open(LineTalkActivity::class.java,
        LineTalkActivity.createIntent(app, chatId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))

    /**
     * single() fails the test unless the activity holds exactly one fragment, and the binding is
     * looked up from that fragment's root view.
     */
    private fun binding(activity: LineTalkActivity) =
        DataBindingUtil.findBinding<TalkFragmentBinding>(activity.supportFragmentManager.fragments.single().requireView())!!

    private fun until(done: () -> Boolean) {
        // Gives up after ten seconds without failing; callers check the state themselves
        // afterwards, so a timeout shows up as a failed assertion.
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeps 20 ms so work on other threads can advance, then idles the main looper to deliver
        // whatever it posted.
        while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }

    /** Each row's view tree, laid out as the screen shows it. */
    private fun rows(list: RecyclerView): List<View> {
        // A 1000x4000 layout gives the list room for all four rows, so each row is bound as a
        // child.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The tests compare these view types with layout resource ids, so the adapter uses each row's
     * layout as its type.
     */
    private fun layouts(list: RecyclerView) = rows(list).map { list.getChildViewHolder(it).itemViewType }

    /** On Android 10 with the storage permission granted, the screen's own request lets LINE's files join the rows. */
    private fun talkWithFiles(): Pair<LineTalkActivity, RecyclerView> {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openTalk(chat)
        val binding = binding(activity)
        // A count of four means both database records and both files have been merged into the
        // list.
        until { binding.recyclerView.adapter?.itemCount == 4 }
        return activity to binding.recyclerView
    }

    /**
     * Clicks a button on the latest framework AlertDialog; the long-press menu is an appcompat
     * dialog and is handled separately.
     */
    private fun dialogButton(which: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()

    @Test fun chatShowsTextPhotoStampVoiceInOrderAndDeletesTheStampAfterConfirm() {
        val (_, list) = talkWithFiles()
        val order = listOf(R.layout.list_item_line_text_message, R.layout.list_item_line_photo_message,
            R.layout.list_item_line_stamp_message, R.layout.list_item_line_voice_message)
        assertEquals(order, layouts(list))

        // Row 2 is the stamp, and a long press on its image opens the item menu.
        DataBindingUtil.getBinding<ItemInfoBinding>(rows(list)[2])!!.imageLineMessageStamp.performLongClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
            .performItemClick(null, 2, 0) // copy, share, delete
        ShadowLooper.idleMainLooper()
        // Confirms the delete that the menu asked about.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // The deletion reaches the list asynchronously, so the test waits for it to shrink to
        // three rows.
        until { layouts(list).size == 3 }
        assertEquals(order - R.layout.list_item_line_stamp_message, layouts(list)) // files show from the oldest message on
    }

    @Test fun launchPromptTickedDontShowAgainIsNotAskedAgain() {
        val activity = openTalk(chat)
        val menu = binding(activity).toolbar.menu
        // The first tap shows the prompt; ticking its checkbox before pressing the negative button
        // is the choice the second tap is checked against.
        menu.performIdentifierAction(R.id.menu_item_action_launch, 0)
        ShadowLooper.idleMainLooper()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        prompt.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        menu.performIdentifierAction(R.id.menu_item_action_launch, 0)
        ShadowLooper.idleMainLooper()
        // The latest dialog is still the first prompt, so the second tap showed no new one and
        // went straight to starting an activity.
        assertEquals(prompt, ShadowDialog.getLatestDialog())
        // The started intent's data carries the messaging app's package name in its id query
        // parameter.
        assertEquals(MessagingApp.Line.packageName, shadowOf(activity).nextStartedActivity.data?.getQueryParameter("id"))
    }

    @Test fun photoRowOpensZoomedPhotoAndVoiceRowOpensPlayerOnItsFile() {
        val (activity, list) = talkWithFiles()
        DataBindingUtil.getBinding<ThumbnailItemBinding>(rows(list)[1])!!.imageThumbnail.performClick()
        ShadowLooper.idleMainLooper()
        dialogButton(DialogInterface.BUTTON_POSITIVE) // the one-time note before zooming
        ShadowLooper.idleMainLooper()
        val zoom = shadowOf(activity).nextStartedActivity
        assertEquals(ZoomedThumbnailActivity::class.java.name, zoom.component?.className)
        val photo = open(ZoomedThumbnailActivity::class.java, zoom)
        val image = DataBindingUtil.findBinding<PhotoZoomBinding>(photo.supportFragmentManager.fragments.single().requireView())!!.imageThumbnail
        // The image loads off the main thread; until waits for the drawable, and the assert
        // reports a timeout.
        until { image.drawable != null }
        assertNotNull(image.drawable)

        // Row 3 is the voice message, and a tap on its icon starts the player.
        DataBindingUtil.getBinding<IconBinding>(rows(list)[3])!!.imageThumbnail.performClick()
        ShadowLooper.idleMainLooper()
        val voice = shadowOf(activity).nextStartedActivity
        assertEquals(VoiceMessagePlayerActivity::class.java.name, voice.component?.className)
        val player = open(VoiceMessagePlayerActivity::class.java, voice)
        val vm = DataBindingUtil.findBinding<app.databinding2.FragmentVoiceMessagePlayerBinding>(
            player.supportFragmentManager.fragments.single().requireView())!!.viewModel as VoiceMessagePlayerViewModel
        // The player's current media item points at the 43.m4a file written by storeChat.
        assertTrue(vm.player.currentMediaItem?.localConfiguration?.uri.toString().endsWith("storage/mo/talk1/43.m4a"))
    }

    @Test fun chatWithNoMessagesClosesWithItsToast() {
        // storeChat seeded no record and no folder under this id, so the screen has nothing to
        // show.
        val activity = openTalk(ChatId("nobody"))
        until { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The toast uses a custom ImageTextBinding view, so its text is read from the binding's
        // label and not from a plain text view.
        assertEquals(activity.getString(R.string.is_not_available),
            DataBindingUtil.getBinding<ImageTextBinding>(ShadowToast.getLatestToast().view!!)!!.label)
    }
}

/** LINE's data folder as LocalChatFileSource fixed it on first use (Robolectric's storage folder changes per test). */
fun lineDataDir(): File = app.chat.LocalChatFileSource::class.java.getDeclaredField("LINE_DATA_DIR")
    .apply { isAccessible = true }.get(null) as File
