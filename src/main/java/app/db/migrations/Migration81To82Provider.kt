package app.db.migrations

import android.content.Context
import c8.b_2
import dp.x_2
import j8.c_2

object Migration81To82Provider {

    fun create(context: Context): b_2 = object : b_2(81, 82) {
        override fun b(db: c_2) {
            // The three index scripts share one transaction; if any asset read or script throws,
            // COMMIT is never reached.
            db.H0("BEGIN TRANSACTION")

            runSqlAsset(db, "line_message.sql")
            runSqlAsset(db, "orca_message.sql")
            runSqlAsset(db, "twitter_message.sql")

            db.H0("COMMIT")
        }

        private fun runSqlAsset(db: c_2, fileName: String) {
            val stream = context.resources.assets.open("sql/82/createIndex/$fileName")
            val sql = x_2.d(x_2.j(stream)).Q0()

            db.E(sql)
        }
    }

}
