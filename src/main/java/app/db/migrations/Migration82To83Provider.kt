/*
 * Supplies the Room migration from 82 to 83, which runs the same three message-table SQL assets
 * from sql/82/createIndex inside one explicit transaction.
 */
package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import okio.buffer
import okio.source

object Migration82To83Provider {

    /**
     * The anonymous Migration captures context so runSqlAsset can open assets.
     */
    fun create(context: Context): Migration = object : Migration(82, 83) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.query("BEGIN TRANSACTION")

            runSqlAsset(db, "line_message.sql")
            runSqlAsset(db, "orca_message.sql")
            runSqlAsset(db, "twitter_message.sql")

            db.query("COMMIT")
        }

        // Reads from the sql/82 folder, the same files the 81 to 82 step runs.
        private fun runSqlAsset(db: SupportSQLiteDatabase, fileName: String) {
            val stream = context.resources.assets.open("sql/82/createIndex/$fileName")
            val sql = stream.source().buffer().readUtf8()

            db.execSQL(sql)
        }
    }

}
