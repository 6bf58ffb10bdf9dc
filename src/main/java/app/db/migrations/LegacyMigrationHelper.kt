/*
 * Migrates a Room database from whatever start version it is given straight to version 81,
 * rebuilding the message, recent-talk and talk tables for three sources from SQL files under the
 * sql/81/create assets folder. For each table, tableExists picks the path. If the old table is
 * present, renameAndRecreate opens a transaction, moves it aside as tmp and creates the new
 * schema; the caller copies rows with an INSERT ... SELECT; finishTableMigration drops tmp and
 * commits. If it is absent, only the create script runs. Every table is moved to the same tmp
 * name, so each table must finish before the next starts, which the sequential calls in migrate
 * ensure.
 */
package app.db.migrations

import android.content.Context
import logging.AppLogger
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import okio.buffer
import okio.source

object LegacyMigrationHelper {

    /**
     * Each call returns a new Migration whose end version is always 81, whatever startVersion is;
     * the context is captured so the table steps can open asset files.
     */
    fun createMigration(startVersion: Int, context: Context) =
        object : Migration(startVersion, 81) {
            override fun migrate(db: SupportSQLiteDatabase) {
                AppLogger.info("Migrate start $startVersion to $endVersion")

                // The steps run one after another; a step that took the copy path has already
                // dropped tmp and committed, so the next step can rename its own table to tmp
                // again.
                migrateLineMessageTable(context, db)
                migrateLineRecentTalkTable(context, db)
                migrateLineTalkTable(context, db)

                migrateOrcaMessageTable(context, db)
                migrateOrcaRecentTalkTable(context, db)
                migrateOrcaTalkTable(context, db)

                migrateTwitterMessageTable(context, db)
                migrateTwitterRecentTalkTable(context, db)

                AppLogger.info("Migrate end $startVersion to $endVersion")
            }
        }

    /**
     * Used when no old table exists; the whole asset is read as UTF-8 and handed to execSQL in one
     * call.
     */
    private fun runCreateSqlAsset(context: Context, db: SupportSQLiteDatabase, fileName: String) {
        val stream = context.resources.assets.open("sql/81/create/$fileName")
        val sql = stream.source().buffer().readUtf8()

        db.execSQL(sql)
    }

    /**
     * Counts sqlite_master rows of type table with exactly this name. A count of 1 gives true; 0,
     * a null value or any exception while reading the cursor gives false, and the exception is
     * logged. A false result sends the caller down the create-only path, and use closes the cursor
     * on every outcome.
     */
    private fun tableExists(db: SupportSQLiteDatabase, tableName: String): Boolean {
        val query = "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = '$tableName'"
        return db.query(query).use { cursor ->
            runCatching {
                // COUNT(*) always yields one row, so the result of moveToFirst is not checked.
                cursor.moveToFirst()
                val result = if (cursor.isNull(0)) {
                    null
                } else {
                    cursor.getInt(0)
                }
                result == 1
            }.onFailure {
                AppLogger.error(it)
            }.getOrElse { false }
        }
    }

    /**
     * The old table here is LineGroup: it is renamed to tmp, line_talk.sql creates the new table,
     * and each row's groupName is copied into title, so a LineGroup row (chatId, groupName)
     * becomes (chatId, title) in LineTalk.
     */
    private fun migrateLineTalkTable(context: Context, db: SupportSQLiteDatabase) {
        if (tableExists(db, "LineGroup")) {
            renameAndRecreate(context, db, "LineGroup", "line_talk.sql")

            val sql =
                "INSERT INTO LineTalk(chatId, title) SELECT chatId, groupName FROM tmp"
            execSql(db, sql)

            finishTableMigration(db)
        } else {
            runCreateSqlAsset(context, db, "line_talk.sql")
        }
    }

    /**
     * Copies the seven listed columns from tmp by name; any column of the new schema that is not
     * listed is filled by SQLite with its default or null.
     */
    private fun migrateLineMessageTable(context: Context, db: SupportSQLiteDatabase) {
        if (tableExists(db, "LineMessage")) {
            renameAndRecreate(context, db, "LineMessage", "line_message.sql")

            val sql =
                "INSERT INTO LineMessage(id, time, title, body, chatId, stampUrl, readFlag) " +
                        "SELECT id, time, title, body, chatId, stampUrl, readFlag FROM tmp"
            execSql(db, sql)

            finishTableMigration(db)
        } else {
            runCreateSqlAsset(context, db, "line_message.sql")
        }
    }

    private fun migrateLineRecentTalkTable(context: Context, db: SupportSQLiteDatabase) {
        if (tableExists(db, "LineRecentTalk")) {
            renameAndRecreate(context, db, "LineRecentTalk", "line_recent_talk.sql")

            val sql2 =
                "INSERT INTO LineRecentTalk(time, lastIconByteArray, chatId) " +
                        "SELECT time, lastIconByteArray, chatId FROM tmp"
            execSql(db, sql2)

            finishTableMigration(db)
        } else {
            runCreateSqlAsset(context, db, "line_recent_talk.sql")
        }
    }

    /**
     * Same pattern as the Line message step, but rows carry tag instead of chatId.
     */
    private fun migrateOrcaMessageTable(context: Context, db: SupportSQLiteDatabase) {
        if (tableExists(db, "OrcaMessage")) {
            renameAndRecreate(context, db, "OrcaMessage", "orca_message.sql")

            val sql =
                "INSERT INTO OrcaMessage(id, time, title, body, tag, readFlag) " +
                        "SELECT id, time, title, body, tag, readFlag FROM tmp"
            execSql(db, sql)

            finishTableMigration(db)
        } else {
            runCreateSqlAsset(context, db, "orca_message.sql")
        }
    }

    private fun migrateOrcaRecentTalkTable(context: Context, db: SupportSQLiteDatabase) {
        if (tableExists(db, "OrcaRecentTalk")) {
            renameAndRecreate(context, db, "OrcaRecentTalk", "orca_recent_talk.sql")

            val sql =
                "INSERT INTO OrcaRecentTalk(time, tag, lastIconByteArray) " +
                        "SELECT time, tag, lastIconByteArray FROM tmp"
            execSql(db, sql)

            finishTableMigration(db)
        } else {
            runCreateSqlAsset(context, db, "orca_recent_talk.sql")
        }
    }

    private fun migrateOrcaTalkTable(context: Context, db: SupportSQLiteDatabase) {
        if (tableExists(db, "OrcaTalk")) {
            renameAndRecreate(context, db, "OrcaTalk", "orca_talk.sql")

            val sql = "INSERT INTO OrcaTalk(tag, title) SELECT tag, title FROM tmp"
            execSql(db, sql)

            finishTableMigration(db)
        } else {
            runCreateSqlAsset(context, db, "orca_talk.sql")
        }
    }

    private fun execSql(db: SupportSQLiteDatabase, sql: String) {
        db.execSQL(sql)
    }

    private fun migrateTwitterMessageTable(context: Context, db: SupportSQLiteDatabase) {
        if (tableExists(db, "TwitterMessage")) {
            renameAndRecreate(context, db, "TwitterMessage", "twitter_message.sql")

            val sql =
                "INSERT INTO TwitterMessage(id, time, title, body, readFlag) " +
                        "SELECT id, time, title, body, readFlag FROM tmp"
            execSql(db, sql)

            finishTableMigration(db)
        } else {
            runCreateSqlAsset(context, db, "twitter_message.sql")
        }
    }

    private fun migrateTwitterRecentTalkTable(context: Context, db: SupportSQLiteDatabase) {
        if (tableExists(db, "TwitterRecentTalk")) {
            renameAndRecreate(context, db, "TwitterRecentTalk", "twitter_recent_talk.sql")

            val sql =
                "INSERT INTO TwitterRecentTalk(time, title, lastIconByteArray) " +
                        "SELECT time, title, lastIconByteArray FROM tmp"
            execSql(db, sql)

            finishTableMigration(db)
        } else {
            runCreateSqlAsset(context, db, "twitter_recent_talk.sql")
        }
    }

    /**
     * Must follow the row copy: dropping tmp frees the name for the next table's rename, and
     * COMMIT, issued through query just as BEGIN was, closes the transaction opened in
     * renameAndRecreate.
     */
    private fun finishTableMigration(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE tmp")
        db.query("COMMIT")
    }

    // Opens a transaction, moves the old table aside as "tmp" and creates the new schema;
    // the caller copies the rows over and commits via finishTableMigration.
    private fun renameAndRecreate(
        context: Context,
        db: SupportSQLiteDatabase,
        tableName: String,
        newSqlFileName: String
    ) {
        // The transaction begun here stays open across the caller's INSERT until
        // finishTableMigration commits it.
        db.query("BEGIN TRANSACTION")
        // Keeps the old rows readable as tmp while the create script builds the fresh table.
        db.execSQL("ALTER TABLE $tableName RENAME TO tmp")

        val stream = context.resources.assets.open("sql/81/create/$newSqlFileName")
        val sql = stream.source().buffer().readUtf8()
        db.execSQL(sql)
    }
}
