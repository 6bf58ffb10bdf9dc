/*
 * Exercises the DAOs of the database from buildDatabase, with one test each for LINE, Twitter and
 * Messenger rows. Each test inserts messages and reads them back with first() on the observe
 * flows. It checks the per-conversation summaries and their unread counts, then marks rows read,
 * deletes some and checks again. It ends by storing talk titles and byte payloads in the side
 * tables. JUnit makes a new instance per test, so each test gets its own database handle, closed
 * afterwards.
 */
package com.drarero.nozokimi.infra.db

import org.robolectric.RuntimeEnvironment
import app.line.notification.ChatId
import app.notify.orca.OrcaThreadTag
import app.twitter3.NotificationTitle
import app.twitter3.TwitterMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.ChatMessageRecord
import storage.FileRecord
import storage.ImageRecord
import tagmodel.TagEntry
import tagmodel.TaggedPayload
import tagmodel.TaggedText

@RunWith(RobolectricTestRunner::class)
class MessageDaoTest {
    private val db = buildDatabase(RuntimeEnvironment.getApplication())

    @After fun close() = db.close()

    @Test fun lineMessagesTalksAndIcons() = runBlocking {
        val dao = db.accountDao
        val a = ChatId("a")
        val b = ChatId("b")
        // Chat a gets a1 at time 1 and a2 at time 3, the latter with filePath "stamp"; chat b gets
        // b1 at time 2, already flagged.
        dao.insert(ChatMessageRecord(time = 1, title = "t", body = "a1", chatId = a))
        dao.insert(ChatMessageRecord(time = 2, body = "b1", chatId = b, flagged = true))
        dao.insert(ChatMessageRecord(time = 3, body = "a2", chatId = a, filePath = "stamp"))
        // A chat's messages come newest first.
        assertEquals(listOf("a2", "a1"), dao.observeByChat(a).first().map { it.body })
        assertEquals("stamp", dao.findLatestByChat(a)!!.filePath)
        assertEquals(3, dao.countMessages())
        val recent = db.rewardDao.observeRecentMessages().first()
        // One summary per chat, holding its newest message. The number counts unflagged rows: 2
        // for a1 and a2, 0 for b's single flagged row. a, whose latest time is 3, comes before b
        // at time 2.
        assertEquals(listOf("a2" to 2L, "b1" to 0L), recent.map { it.body to it.duration })

        dao.markChatRead(a)
        // markChatRead(a) flags a's rows, so both counts drop to 0.
        assertEquals(listOf(0L, 0L), db.rewardDao.observeRecentMessages().first().map { it.duration })
        // Deleting a2 by its id leaves a1 as a's latest message.
        dao.deleteById(dao.findLatestByChat(a)!!.id)
        assertEquals("a1", dao.findLatestByChat(a)!!.body)
        dao.deleteByChat(a)
        // deleteByChat removes every row of a, so there is no latest message left.
        assertNull(dao.findLatestByChat(a))
        dao.insert(ChatMessageRecord(time = 4, body = "b2", chatId = b))
        dao.markAllRead()
        // b2 goes in unflagged; markAllRead flags it too, and b1 stays flagged.
        assertEquals(listOf(true, true), dao.observeByChat(b).first().map { it.flagged })
        dao.deleteAll()
        assertEquals(0, dao.countMessages())

        db.subscriptionDao.upsertTalk(FileRecord(a, "title", "group"))
        db.subscriptionDao.upsertTalk(FileRecord(a, "title2", null))
        assertEquals("title2", db.subscriptionDao.getTalk(a)!!.fileName)
        // A second upsert for the same chat replaces the first, so getTalk returns title2 and only
        // one talk is listed.
        assertEquals(1, db.subscriptionDao.observeAllTalks().first().size)
        // The upsert runs on Dispatchers.IO rather than on the test's thread.
        withContext(Dispatchers.IO) { db.offerDao.upsert(ImageRecord(a, 5, byteArrayOf(1, 2))) }
        // The stored bytes 1 and 2 come back unchanged through observeRecentTalks.
        assertEquals(listOf(1.toByte(), 2.toByte()), db.offerDao.observeRecentTalks().first().single().data!!.toList())
    }

    @Test fun twitterMessages() = runBlocking {
        val dao = db.cacheDao
        val x = NotificationTitle("x")
        val y = NotificationTitle("y")
        // Every row is inserted with id 0, and the later delete by id removes only x2, so the
        // database assigns distinct ids.
        dao.insert(TwitterMessage(0, 1, x, "x1", false))
        dao.insert(TwitterMessage(0, 2, y, "y1", true))
        dao.insert(TwitterMessage(0, 3, x, "x2", false))
        // Compared as a set, so the order within x's rows is not checked here.
        assertEquals(setOf("x1", "x2"), dao.observeByTitle(x).first().map { it.body }.toSet())
        val recent = db.historyDao.observeConversations().first()
        // x's summary shows x2, its time 3 row, and counts 2 unread rows; y's only row is already
        // read, so its count is 0.
        assertEquals(listOf(Triple(x, "x2", 2L), Triple(y, "y1", 0L)), recent.map { Triple(it.title, it.body, it.unreadCount) })

        dao.markReadByTitle(x)
        assertEquals(listOf(true, true), dao.observeByTitle(x).first().map { it.readFlag })
        dao.deleteById(dao.observeByTitle(x).first().first { it.body == "x2" }.id)
        assertEquals(listOf("x1"), dao.observeByTitle(x).first().map { it.body })
        dao.deleteByTitle(x)
        // deleteByTitle removes x's rows, and with them its conversation.
        assertEquals(listOf(y), db.historyDao.observeConversations().first().map { it.title })
        dao.insert(TwitterMessage(0, 4, y, "y2", false))
        dao.markAllRead()
        // y2 goes in unread; markAllRead brings y's count back to 0.
        assertEquals(0L, db.historyDao.observeConversations().first().single().unreadCount)
        dao.deleteAll()
        assertEquals(emptyList<Any>(), db.historyDao.observeConversations().first())

        // logDao keeps its own table of recent talks keyed by title, apart from the message rows.
        db.logDao.insert(app.entity.RecentTalk(y, 5, null))
        assertEquals(y, db.logDao.observeRecentTalks().first().single().title)
    }

    @Test fun orcaMessages() = runBlocking {
        val dao = db.notificationDao
        val p = OrcaThreadTag("p")
        val q = OrcaThreadTag("q")
        // Each update call adds a row: p gets p1 at time 1 and p2 at time 3, and q gets q1 at time
        // 2, which is flagged.
        dao.update(TagEntry(createdAt = 1, name = "n", note = "p1", tag = p))
        dao.update(TagEntry(createdAt = 2, note = "q1", tag = q, flag = true))
        dao.update(TagEntry(createdAt = 3, note = "p2", tag = p))
        // A tag's entries come newest first.
        assertEquals(listOf("p2", "p1"), dao.observe(p).first().map { it.note })
        assertEquals("p2", dao.refresh(p)!!.note)
        val recent = db.premiumDao.observeState().first()
        // subtitle is the tag's latest note, and size counts unflagged rows: 2 for p, 0 for q.
        assertEquals(listOf(Triple(p, "p2", 2L), Triple(q, "q1", 0L)), recent.map { Triple(it.tag, it.subtitle, it.size) })

        dao.close(p)
        // close(p) flags p's rows, so its count drops to 0.
        assertEquals(listOf(0L, 0L), db.premiumDao.observeState().first().map { it.size })
        dao.loadById(dao.refresh(p)!!.rowId)
        // loadById removed p2, the row refresh returned, leaving p1 as the latest.
        assertEquals("p1", dao.refresh(p)!!.note)
        dao.open(p)
        // open(p) removes every row of p.
        assertNull(dao.refresh(p))
        dao.update(TagEntry(createdAt = 4, note = "q2", tag = q))
        dao.load()
        // load() flags every row, including q2 added unflagged just before.
        assertEquals(listOf(true, true), dao.observe(q).first().map { it.flag })
        dao.save()
        // save() empties the table, so no summaries remain.
        assertEquals(emptyList<Any>(), db.premiumDao.observeState().first())

        db.settingsDao.apply(TaggedText(p, "title", "group"))
        // get returns the third field of the stored TaggedText as note.
        assertEquals("group", db.settingsDao.get(p)!!.note)
        assertNull(db.settingsDao.get(q))
        assertEquals(1, db.settingsDao.observeChanges().first().size)
        db.trackingDao.insert(TaggedPayload(q, 6, byteArrayOf(7)))
        // The settings change belongs to p, while the tracking item stored with bytes is q's.
        assertEquals(p to q, db.settingsDao.observeChanges().first().single().tag to db.trackingDao.observeItems().first().single().tag)
    }
}
