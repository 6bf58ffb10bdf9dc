/*
 * Opens the app's SQLite file at version 81 and, when the recorded last launched version is below
 * 76, first rewrites the file's user_version from the highest version_code stored in
 * orma_schema_diff_migration_2. The version callbacks only log, so no table is created or changed
 * here. Each connection it opens has write-ahead logging turned off.
 */
package com.drarero.nozokimi.infra.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import logging.AppLogger
import app.AppPrefs

class DatabaseOpenHelper(
    context: Context
) : SQLiteOpenHelper(
    context,
    NozokimiDatabase.DATABASE_NAME,
    null,
    81
) {
    /**
     * Read in a property initializer, which runs before init only because it is declared above it,
     * so keep that order.
     */
    private val lastLaunchVersionCode = AppPrefs(context).getLastLaunchVersion()

    init {
        if (lastLaunchVersionCode != -1 && lastLaunchVersionCode < 76) {
            // バージョンが古いアプリからの最終起動である場合、DBバージョンを orma のDB migration用の版に書き戻す
            val database = writableDatabase
            runCatching {
                database.rawQuery(
                    "SELECT version_code FROM orma_schema_diff_migration_2 ORDER BY version_code DESC LIMIT 1",
                    emptyArray()
                )
            }.onSuccess { cursor ->
                cursor.use {
                    runCatching {
                        // On an empty table moveToFirst returns false and isNull then throws; the
                        // inner runCatching only logs that.
                        cursor.moveToFirst()
                        val ormaVersion =
                            if (cursor.isNull(0)) {
                                null
                            } else {
                                cursor.getInt(0)
                            }
                        if (ormaVersion != null) {
                            database.execSQL("PRAGMA user_version = $ormaVersion")
                        }
                    }.onFailure {
                        AppLogger.error(it)
                    }
                }
            }.onFailure {
                AppLogger.error(it)
            }
            // Runs whether or not the query worked, so the next open compares the rewritten
            // user_version with 81.
            close()
        }
    }

    override fun onCreate(database: SQLiteDatabase?) {
        AppLogger.debug("onCreate called.")
    }

    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        AppLogger.debug("onUpgrade called, $oldVersion -> $newVersion")
    }

    /**
     * Overriding this stops SQLiteOpenHelper's default exception on a downgrade; here it only logs
     * the versions.
     */
    override fun onDowngrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        val dbVersion = database?.version
        val message = buildString {
            append("onDowngrade called, ")
            append("dbVersion: $dbVersion, oldVersion: $oldVersion, newVersion: $newVersion, ")
            append("lastLaunchVersionCode: $lastLaunchVersionCode")
        }
        AppLogger.error(Throwable(message))
    }

    override fun onOpen(db: SQLiteDatabase?) {
        super.onOpen(db)
        db?.disableWriteAheadLogging()
    }
}
