package app.db.migrations

import android.content.Context
import c8.b_2
import dp.x_2
import j8.c_2

object Migration84To85Provider {

    fun create(context: Context): b_2 = object : b_2(84, 85) {
        override fun b(db: c_2) {
            // Runs sql/85/drop/drop_premium_package.sql; an exception from the asset read or the
            // script skips COMMIT.
            db.H0("BEGIN TRANSACTION")

            runSqlAsset(db, "drop_premium_package.sql")

            db.H0("COMMIT")
        }

        private fun runSqlAsset(db: c_2, fileName: String) {
            val stream = context.resources.assets.open("sql/85/drop/$fileName")
            val sql = x_2.d(x_2.j(stream)).Q0()

            db.E(sql)
        }
    }

}
