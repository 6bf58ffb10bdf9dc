package com.drarero.nozokimi.ui.line.talk

import androidx.lifecycle.SavedStateHandle
import app.AnalyticsEventLogger
import app.AppPrefs
import app.billing.PurchaseManager
import app.chat.LocalChatFileSource
import app.line.binding.FileBindingModel
import app.line.binding.ImageBindingModel
import app.line.binding.StampBindingModel
import app.line.binding.TextBindingModel
import app.line.image.LineMessageMediaRepository
import app.line.notification.ChatId
import app.linedata.LineTalkDataRepository
import app.message.LineMessageSaver
import app.remoteconfig.RemoteConfigClient
import app.storage.PersistedUriAccess
import chat.linetalk.latest
import chat.linetalk.premiumRepository
import chat.linetalk.tracker
import com.drarero.nozokimi.infra.db.buildDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import line.message.usecase.LineMessageCleaner
import line.message.usecase.LineMessageSearch
import line.message.usecase.LineTalkTitleResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.ChatMessageRecord

/** The LINE talk screen's view model over the app's database and LINE's files, joined as the graph joins it. */
@RunWith(RobolectricTestRunner::class)
class LineTalkViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = buildDatabase(context)
    private val io = Dispatchers.Unconfined
    private val chat = ChatId("u1")

    @After fun close() = db.close()

    @Test fun listsTextPhotoStampVoiceInOrderAndDeletesOneKeepingFiles() {
        runBlocking {
            db.accountDao.insert(ChatMessageRecord(time = 1_000, title = "Bob", body = "hi", chatId = chat, filePath = null))
            db.accountDao.insert(ChatMessageRecord(time = 3_000, title = "Bob", body = null, chatId = chat, filePath = "https://stamp"))
        }
        val dir = File(lineDataDir(), "storage/mo/u1")
        dir.mkdirs()
        File(dir, "42.jpg").apply { writeText("x"); setLastModified(2_000) }
        File(dir, "43.m4a").apply { writeText("x"); setLastModified(4_000) }
        val prefs = AppPrefs(context)
        val messages = LineMessageMediaRepository(db.accountDao, LocalChatFileSource(), LocalChatFileSource(), io)
        val vm = LineTalkViewModel(SavedStateHandle(mapOf("chatId" to "u1")),
            LineTalkTitleResolver(LineTalkDataRepository(db.subscriptionDao, io), messages, io),
            LineMessageSearch(messages, io), LineMessageSaver(messages, io), LineMessageCleaner(messages, io),
            premiumRepository(), PurchaseManager(context, prefs), PersistedUriAccess(context), prefs,
            RemoteConfigClient(), tracker(), AnalyticsEventLogger(prefs, FirebaseAnalytics.getInstance(context)))

        vm.checkStorageAccess() // unpaid on a storage-access-framework device: database rows only
        vm.onFileAccessResult(true)
        val rows = latest(vm.messages).messages
        assertEquals(listOf(TextBindingModel::class, ImageBindingModel::class, StampBindingModel::class,
            FileBindingModel::class), rows.map { it::class })

        vm.onAction(TalkAction.ConfirmDelete(rows[2].id, neverShow = false))
        assertEquals(listOf(TextBindingModel::class, ImageBindingModel::class, FileBindingModel::class),
            latest(vm.messages).messages.map { it::class })
    }
}

/** LINE's data folder as LocalChatFileSource fixed it on first use (Robolectric's storage folder changes per test). */
fun lineDataDir(): File =
    LocalChatFileSource::class.java.getDeclaredField("LINE_DATA_DIR").apply { isAccessible = true }.get(null) as File
