/*
 * Supplies the Room migration from 83 to 84, which runs create_premium_package.sql from
 * sql/84/create inside one explicit transaction.
 */
package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import okio.buffer
import okio.source

object Migration83To84Provider {

    fun create(context: Context): Migration = object : Migration(83, 84) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.query("BEGIN TRANSACTION")

            runSqlAsset(db, "create_premium_package.sql")

            db.query("COMMIT")
        }

        // The whole file text is passed to execSQL in a single call.
        private fun runSqlAsset(db: SupportSQLiteDatabase, fileName: String) {
            val stream = context.resources.assets.open("sql/84/create/$fileName")
            val sql = stream.source().buffer().readUtf8()

            db.execSQL(sql)
        }
    }

}
