/*
 * Declares the app's Room database as an abstract RoomDatabase, with one abstract DAO property per
 * DAO that Room supplies. The companion gives the database file name both as a constant and
 * through a getter that returns that same constant.
 */
package com.drarero.nozokimi.infra.db

import androidx.room.RoomDatabase
import app.dao.LineMessageDao
import app.dao.LineRecentTalkDao
import app.dao.LineTalkDao
import app.orca.dao.Source
import app.orca.dao.ChangeSource
import app.messages.ConversationDao
import app.messages.MessageDao
import app.messages.RecentTalkDao
import app.orca.dao.ItemSink
import app.dao.LineRecentListDao
import app.orca.dao.StateHolder

abstract class NozokimiDatabase : RoomDatabase() {
    companion object NozokimiDatabaseInfo {
        /**
         * As a const val it can be read without a database instance, for example when building or
         * deleting the database file.
         */
        const val DATABASE_NAME = "com.drarero.nozokimi.orma.db"

        fun getOrmaDatabaseName(): String {
            return DATABASE_NAME
        }
    }

    /**
     * Which DAO a property returns follows from its declared type, not from its property name.
     */
    abstract val logDao: RecentTalkDao
    abstract val historyDao: ConversationDao
    abstract val cacheDao: MessageDao
    abstract val settingsDao: ChangeSource
    abstract val notificationDao: Source

    abstract val accountDao: LineMessageDao
    abstract val offerDao: LineRecentTalkDao
    abstract val subscriptionDao: LineTalkDao
    abstract val premiumDao: StateHolder
    abstract val trackingDao: ItemSink
    abstract val rewardDao: LineRecentListDao
}
