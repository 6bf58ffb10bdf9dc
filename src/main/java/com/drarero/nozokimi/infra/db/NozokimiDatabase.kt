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
         * Room database file name. Changing it opens a different file and leaves existing data
         * unread.
         */
        fun getOrmaDatabaseName(): String {
            return "com.drarero.nozokimi.orma.db"
        }
    }

    /**
     * Room generates each implementation from the declared return type.
     */
    abstract fun getLogDao(): RecentTalkDao
    abstract fun getHistoryDao(): ConversationDao
    abstract fun getCacheDao(): MessageDao
    abstract fun getSettingsDao(): ChangeSource
    abstract fun getNotificationDao(): Source

    abstract fun getAccountDao(): LineMessageDao
    abstract fun getOfferDao(): LineRecentTalkDao
    abstract fun getSubscriptionDao(): LineTalkDao
    abstract fun getPremiumDao(): StateHolder
    abstract fun getTrackingDao(): ItemSink
    abstract fun getRewardDao(): LineRecentListDao
}
