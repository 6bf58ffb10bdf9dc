package app.db.migrations

import android.content.Context
import c8.b_2
import dp.x_2
import j8.c_2

object Migration82To83Provider {

    fun create(context: Context): b_2 = object : b_2(82, 83) {
        override fun b(db: c_2) {
            // Runs the same sql/82/createIndex scripts as the 81-to-82 step, in one transaction
            // that commits only if all three succeed.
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
