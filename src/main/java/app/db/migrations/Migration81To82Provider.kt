/*
 * Supplies the Room migration from 81 to 82, which runs three SQL asset files for the message
 * tables from sql/82/createIndex inside one explicit transaction.
 */
package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import okio.buffer
import okio.source

object Migration81To82Provider {

    /**
     * The anonymous Migration captures context so runSqlAsset can open assets.
     */
    fun create(context: Context): Migration = object : Migration(81, 82) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.query("BEGIN TRANSACTION")

            runSqlAsset(db, "line_message.sql")
            runSqlAsset(db, "orca_message.sql")
            runSqlAsset(db, "twitter_message.sql")

            db.query("COMMIT")
        }

        // The whole file text is passed to execSQL in a single call.
        private fun runSqlAsset(db: SupportSQLiteDatabase, fileName: String) {
            val stream = context.resources.assets.open("sql/82/createIndex/$fileName")
            val sql = stream.source().buffer().readUtf8()

            db.execSQL(sql)
        }
    }

}
