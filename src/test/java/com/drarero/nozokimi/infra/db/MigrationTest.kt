/*
 * Writes database files the way older releases left them, then opens them through buildDatabase.
 * It checks that the single row in each message table survives and that the file ends at version
 * 85. One file is created from the version-81 table scripts in the app's assets. The other has
 * user_version 0, an orma_schema_diff_migration_2 table and a LineGroup table naming chat c's
 * group. For that second file, a last-launch version code of 70 is stored and DatabaseOpenHelper
 * is constructed before the rows are checked.
 */
package com.drarero.nozokimi.infra.db

import android.database.sqlite.SQLiteDatabase
import app.AppPrefs
import app.feed.FeedItem
import app.line.lineListLoader
import app.line.notification.ChatId
import app.notify.orca.OrcaThreadTag
import app.twitter3.NotificationTitle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Writes a database file at the given user_version with one row in each message table. */
    private fun writeFile(version: Int, vararg ddl: String) {
        // The file goes to the path the app opens by NozokimiDatabase.DATABASE_NAME; the databases
        // directory may not exist yet in a fresh app.
        val file = app.getDatabasePath(NozokimiDatabase.DATABASE_NAME).apply { parentFile!!.mkdirs() }
        // use closes the file before buildDatabase opens it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            ddl.forEach(db::execSQL)
            // The LINE row is in chat c and unread, the Orca row under tag o is read, and the
            // Twitter row titled x is unread.
            db.execSQL("INSERT INTO LineMessage(id, time, title, body, chatId, stampUrl, readFlag) VALUES (1, 10, 't', 'line', 'c', NULL, 0)")
            db.execSQL("INSERT INTO OrcaMessage(id, time, title, body, tag, readFlag) VALUES (2, 11, 't', 'orca', 'o', 1)")
            db.execSQL("INSERT INTO TwitterMessage(id, time, title, body, readFlag) VALUES (3, 12, 'x', 'tw', 0)")
            // user_version is stamped after the rows are written; opening the file reads it to
            // choose the migration path.
            db.version = version
        }
    }

    private fun assertRowsKept(groupTitle: String?) = runBlocking {
        val db = buildDatabase(app)
        assertEquals(listOf("line"), db.accountDao.observeByChat(ChatId("c")).first().map { it.body })
        // Orca's readFlag 1 comes back as flag true.
        assertEquals(listOf(true), db.notificationDao.observe(OrcaThreadTag("o")).first().map { it.flag })
        // The single Twitter row is unread, so its conversation counts 1.
        assertEquals(listOf(1L), db.historyDao.observeConversations().first().map { it.unreadCount })
        assertEquals(NotificationTitle("x"), db.cacheDao.observeByTitle(NotificationTitle("x")).first().single().title)
        // The version-81 file has no talk title, giving null; the older file's LineGroup row gives
        // group.
        assertEquals(groupTitle, db.subscriptionDao.getTalk(ChatId("c"))?.fileName)
        // The LINE list names a group talk by its group's name, a migrated one too.
        assertEquals(listOf(groupTitle ?: "t"), lineListLoader(db)(0).first().map { (it as FeedItem.MessageItem).title })
        // The migrated file's user_version is 85.
        assertEquals(85, db.openHelper.readableDatabase.version)
        db.close()
    }

    @Test fun version81MigratesTo85() {
        // Eight table scripts are read from assets under sql/81/create, and each one is executed
        // before the rows are inserted.
        val ddl = listOf("line_message", "line_recent_talk", "line_talk", "orca_message", "orca_recent_talk",
            "orca_talk", "twitter_message", "twitter_recent_talk")
            .map { app.assets.open("sql/81/create/$it.sql").bufferedReader().readText() }
        writeFile(81, *ddl.toTypedArray())
        assertRowsKept(null)
    }

    @Test fun ormaFileOfAnOldLaunchMigratesTo85() {
        // Orma kept its own version in orma_schema_diff_migration_2; LINE talk titles were in LineGroup.
        writeFile(0,
            "CREATE TABLE orma_schema_diff_migration_2 (id INTEGER PRIMARY KEY, version_code INTEGER NOT NULL)",
            "INSERT INTO orma_schema_diff_migration_2 (version_code) VALUES (40), (75)",
            "CREATE TABLE LineMessage (id INTEGER PRIMARY KEY, time INTEGER, title TEXT, body TEXT, chatId TEXT, stampUrl TEXT, readFlag BOOLEAN)",
            "CREATE TABLE LineGroup (chatId TEXT PRIMARY KEY, groupName TEXT)",
            "INSERT INTO LineGroup VALUES ('c', 'group')",
            "CREATE TABLE OrcaMessage (id INTEGER PRIMARY KEY, time INTEGER, title TEXT, body TEXT, tag TEXT, readFlag BOOLEAN)",
            "CREATE TABLE TwitterMessage (id INTEGER PRIMARY KEY, time INTEGER, title TEXT, body TEXT, readFlag BOOLEAN)")
        // A last-launch version code of 70 is stored before the helper is constructed.
        AppPrefs(app).putInt2("AppPrefs", "lastLaunchVersionCode", 70)
        // The helper instance is discarded; only the effect of constructing it on the file and
        // preferences carries into buildDatabase.
        DatabaseOpenHelper(app)
        assertRowsKept("group")
    }
}
