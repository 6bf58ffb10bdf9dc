/*
 * Defines the Room database behind NozokimiDatabase: eight tables of messages, recent talks and
 * talks, grouped by chatId, tag or title. createOpenDelegate gives Room the version (85), the SQL
 * that builds and drops the tables, and a check that compares each live table with its expected
 * layout when the file is opened. clearAllTables and the invalidation tracker cover the same eight
 * tables. Each DAO property builds its DAO on first access and returns that same instance
 * afterwards.
 */
package com.drarero.nozokimi.infra.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.dao.LineMessageDao
import app.dao.LineMessageDao_Impl
import app.dao.LineRecentListDao
import app.dao.LineRecentListDao_Impl
import app.dao.LineRecentTalkDao
import app.dao.LineRecentTalkDao_Impl
import app.dao.LineTalkDao
import app.dao.LineTalkDao_Impl
import app.orca.dao.ChangeSource
import app.orca.dao.ConversationSummaryDaoImpl
import app.orca.dao.ItemSink
import app.orca.dao.MessageDaoImpl
import app.orca.dao.Source
import app.orca.dao.StateHolder
import app.orca.dao.TalkDaoImpl
import app.messages.ConversationDao
import app.messages.ConversationDaoImpl
import app.messages.MessageDao
import app.messages.RecentTalkDao
import app.messages.RecentTalkDaoImpl
import app.messages.TwitterMessageDaoImpl
import kotlin.reflect.KClass

@Suppress("ktlint")
@`kotlin`.jvm.JvmSuppressWildcards
internal class NozokimiDatabase_Impl : NozokimiDatabase() {
  // Kotlin's lazy synchronizes by default, so concurrent first calls still share one DAO per
  // field; every DAO is handed this database.
  private val lazyLineMessageDao: Lazy<LineMessageDao> = lazy { LineMessageDao_Impl(this) }

  private val lazyLineRecentTalkDao: Lazy<LineRecentTalkDao> = lazy { LineRecentTalkDao_Impl(this) }

  private val lazyLineTalkDao: Lazy<LineRecentListDao> = lazy { LineRecentListDao_Impl(this) }

  private val lazyTwitterRecentTalkDao: Lazy<LineTalkDao> = lazy { LineTalkDao_Impl(this) }

  private val lazySourceImpl: Lazy<MessageDaoImpl> = lazy { MessageDaoImpl(this) }

  private val lazyTalkDaoImpl: Lazy<orca.RecentTalkDaoImpl> = lazy { orca.RecentTalkDaoImpl(this) }

  private val lazyConversationSummaryDaoImpl: Lazy<ConversationSummaryDaoImpl> = lazy {
      ConversationSummaryDaoImpl(this) }

  private val lazyTalkDaoImpl_1: Lazy<TalkDaoImpl> = lazy { TalkDaoImpl(this) }

  private val lazyTwitterMessageDaoImpl: Lazy<TwitterMessageDaoImpl> = lazy {
      TwitterMessageDaoImpl(this) }

  private val lazyRecentTalkDaoImpl_1: Lazy<RecentTalkDaoImpl> = lazy { RecentTalkDaoImpl(this) }

  private val lazyConversationDaoImpl: Lazy<ConversationDaoImpl> = lazy { ConversationDaoImpl(this) }

  @Suppress("LongMethod")
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Room compares 85 with the file's stored version to decide whether to migrate. On open it
    // accepts a hash in room_master_table only if it equals the second or the third argument, so a
    // change to the tables needs a new version and a new hash together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(85,
        "5041948e6cbad39ef987de17e6175bc2", "c864fc86d105c1b4b272b6b2e9ff8613") {
      // Room calls this for a file with no schema yet and after dropAllTables. IF NOT EXISTS makes
      // a repeat run harmless. Message tables get an AUTOINCREMENT id and a readFlag that is 0
      // when an insert leaves it out. Recent-talk and talk tables are keyed on their grouping
      // column alone, which allows at most one row per chatId, tag or title.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LineMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT, `body` TEXT, `chatId` TEXT NOT NULL, `stampUrl` TEXT, `readFlag` INTEGER NOT NULL DEFAULT 0)")
        // readFlag comes first, so SQLite can use this index for filters on readFlag alone or on
        // readFlag plus chatId, but not on chatId alone.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LineMessage_readFlag_chatId` ON `LineMessage` (`readFlag`, `chatId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LineRecentTalk` (`chatId` TEXT NOT NULL, `time` INTEGER NOT NULL, `lastIconByteArray` BLOB, PRIMARY KEY(`chatId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LineTalk` (`chatId` TEXT NOT NULL, `title` TEXT, `conversationTitle` TEXT, PRIMARY KEY(`chatId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OrcaMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT, `body` TEXT, `tag` TEXT NOT NULL, `readFlag` INTEGER NOT NULL DEFAULT 0)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_OrcaMessage_readFlag_tag` ON `OrcaMessage` (`readFlag`, `tag`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OrcaRecentTalk` (`tag` TEXT NOT NULL, `time` INTEGER NOT NULL, `lastIconByteArray` BLOB, PRIMARY KEY(`tag`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OrcaTalk` (`tag` TEXT NOT NULL, `title` TEXT, `conversationTitle` TEXT, PRIMARY KEY(`tag`))")
        // TwitterMessage has no chatId or tag column. Its NOT NULL title is the grouping column,
        // the same one that keys TwitterRecentTalk.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TwitterMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT, `readFlag` INTEGER NOT NULL DEFAULT 0)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_TwitterMessage_readFlag_title` ON `TwitterMessage` (`readFlag`, `title`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TwitterRecentTalk` (`title` TEXT NOT NULL, `time` INTEGER NOT NULL, `lastIconByteArray` BLOB, PRIMARY KEY(`title`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id leaves a single row however often this runs. The stored
        // hash must equal the delegate's hash, or the next open fails.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5041948e6cbad39ef987de17e6175bc2')")
      }

      // room_master_table is not dropped. createAllTables then overwrites its row rather than
      // adding a second one.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `LineMessage`")
        connection.execSQL("DROP TABLE IF EXISTS `LineRecentTalk`")
        connection.execSQL("DROP TABLE IF EXISTS `LineTalk`")
        connection.execSQL("DROP TABLE IF EXISTS `OrcaMessage`")
        connection.execSQL("DROP TABLE IF EXISTS `OrcaRecentTalk`")
        connection.execSQL("DROP TABLE IF EXISTS `OrcaTalk`")
        connection.execSQL("DROP TABLE IF EXISTS `TwitterMessage`")
        connection.execSQL("DROP TABLE IF EXISTS `TwitterRecentTalk`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Needed on every open so the tracker from createInvalidationTracker can see writes made
        // through this connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's full-text sync triggers before a migration runs. This schema declares no
        // FTS table.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables one at a time in a fixed order. For each, it builds the expected
      // TableInfo and compares it with the one read from SQLite. TableInfo equality covers
      // columns, foreign keys and indices. The first mismatch returns false with an Expected/Found
      // message naming the table and its entity class, and later tables are not checked.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsLineMessage: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        // Arguments are name, type affinity, NOT NULL, position in the primary key (0 for columns
        // outside it), default value and origin. id has 1 because it is the only key column.
        _columnsLineMessage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLineMessage.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLineMessage.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLineMessage.put("body", TableInfo.Column("body", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLineMessage.put("chatId", TableInfo.Column("chatId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLineMessage.put("stampUrl", TableInfo.Column("stampUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The default is compared as SQL text, so "0" must match DEFAULT 0 in the CREATE
        // statement.
        _columnsLineMessage.put("readFlag", TableInfo.Column("readFlag", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLineMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLineMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index name, not unique, columns in order and one sort order per column. Reordering the
        // columns in CREATE INDEX without changing these lists fails validation.
        _indicesLineMessage.add(TableInfo.Index("index_LineMessage_readFlag_chatId", false,
            listOf("readFlag", "chatId"), listOf("ASC", "ASC")))
        val _infoLineMessage: TableInfo = TableInfo("LineMessage", _columnsLineMessage,
            _foreignKeysLineMessage, _indicesLineMessage)
        // A missing table reads back with no columns, so it never equals the expected info and
        // validation fails here.
        val _existingLineMessage: TableInfo = read(connection, "LineMessage")
        // For example, a LineMessage without stampUrl returns false here, and LineRecentTalk
        // through TwitterRecentTalk are never checked.
        if (_infoLineMessage != _existingLineMessage) {
          return ValidationResult(false,
              """
              |LineMessage(com.drarero.nozokimi.infra.db.entity.line.LineMessageEntity).
              | Expected:
              |""".trimMargin() + _infoLineMessage + """

              | Found:
              |""".trimMargin() + _existingLineMessage)
        }
        val _columnsLineRecentTalk: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        // chatId alone forms the key, so its primary key position is 1.
        _columnsLineRecentTalk.put("chatId", TableInfo.Column("chatId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLineRecentTalk.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLineRecentTalk.put("lastIconByteArray", TableInfo.Column("lastIconByteArray", "BLOB",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLineRecentTalk: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Stays empty because read reports only indices made by CREATE INDEX, not the automatic
        // one SQLite builds for a TEXT primary key.
        val _indicesLineRecentTalk: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLineRecentTalk: TableInfo = TableInfo("LineRecentTalk", _columnsLineRecentTalk,
            _foreignKeysLineRecentTalk, _indicesLineRecentTalk)
        val _existingLineRecentTalk: TableInfo = read(connection, "LineRecentTalk")
        if (_infoLineRecentTalk != _existingLineRecentTalk) {
          return ValidationResult(false,
              """
              |LineRecentTalk(com.drarero.nozokimi.infra.db.entity.line.LineRecentTalkEntity).
              | Expected:
              |""".trimMargin() + _infoLineRecentTalk + """

              | Found:
              |""".trimMargin() + _existingLineRecentTalk)
        }
        val _columnsLineTalk: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsLineTalk.put("chatId", TableInfo.Column("chatId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLineTalk.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLineTalk.put("conversationTitle", TableInfo.Column("conversationTitle", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLineTalk: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLineTalk: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLineTalk: TableInfo = TableInfo("LineTalk", _columnsLineTalk, _foreignKeysLineTalk,
            _indicesLineTalk)
        val _existingLineTalk: TableInfo = read(connection, "LineTalk")
        if (_infoLineTalk != _existingLineTalk) {
          return ValidationResult(false,
              """
              |LineTalk(com.drarero.nozokimi.infra.db.entity.line.LineTalkEntity).
              | Expected:
              |""".trimMargin() + _infoLineTalk + """

              | Found:
              |""".trimMargin() + _existingLineTalk)
        }
        val _columnsOrcaMessage: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsOrcaMessage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrcaMessage.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrcaMessage.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrcaMessage.put("body", TableInfo.Column("body", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrcaMessage.put("tag", TableInfo.Column("tag", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrcaMessage.put("readFlag", TableInfo.Column("readFlag", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOrcaMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOrcaMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesOrcaMessage.add(TableInfo.Index("index_OrcaMessage_readFlag_tag", false,
            listOf("readFlag", "tag"), listOf("ASC", "ASC")))
        val _infoOrcaMessage: TableInfo = TableInfo("OrcaMessage", _columnsOrcaMessage,
            _foreignKeysOrcaMessage, _indicesOrcaMessage)
        val _existingOrcaMessage: TableInfo = read(connection, "OrcaMessage")
        if (_infoOrcaMessage != _existingOrcaMessage) {
          return ValidationResult(false,
              """
              |OrcaMessage(com.drarero.nozokimi.infra.db.entity.orca.OrcaMessageEntity).
              | Expected:
              |""".trimMargin() + _infoOrcaMessage + """

              | Found:
              |""".trimMargin() + _existingOrcaMessage)
        }
        val _columnsOrcaRecentTalk: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        // tag plays the role chatId has in the LINE tables, and the Orca checks repeat the same
        // layout with tag in its place.
        _columnsOrcaRecentTalk.put("tag", TableInfo.Column("tag", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrcaRecentTalk.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrcaRecentTalk.put("lastIconByteArray", TableInfo.Column("lastIconByteArray", "BLOB",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOrcaRecentTalk: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOrcaRecentTalk: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOrcaRecentTalk: TableInfo = TableInfo("OrcaRecentTalk", _columnsOrcaRecentTalk,
            _foreignKeysOrcaRecentTalk, _indicesOrcaRecentTalk)
        val _existingOrcaRecentTalk: TableInfo = read(connection, "OrcaRecentTalk")
        if (_infoOrcaRecentTalk != _existingOrcaRecentTalk) {
          return ValidationResult(false,
              """
              |OrcaRecentTalk(com.drarero.nozokimi.infra.db.entity.orca.OrcaRecentTalkEntity).
              | Expected:
              |""".trimMargin() + _infoOrcaRecentTalk + """

              | Found:
              |""".trimMargin() + _existingOrcaRecentTalk)
        }
        val _columnsOrcaTalk: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsOrcaTalk.put("tag", TableInfo.Column("tag", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrcaTalk.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOrcaTalk.put("conversationTitle", TableInfo.Column("conversationTitle", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOrcaTalk: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOrcaTalk: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOrcaTalk: TableInfo = TableInfo("OrcaTalk", _columnsOrcaTalk,
            _foreignKeysOrcaTalk, _indicesOrcaTalk)
        val _existingOrcaTalk: TableInfo = read(connection, "OrcaTalk")
        if (_infoOrcaTalk != _existingOrcaTalk) {
          return ValidationResult(false,
              """
              |OrcaTalk(com.drarero.nozokimi.infra.db.entity.orca.OrcaTalkEntity).
              | Expected:
              |""".trimMargin() + _infoOrcaTalk + """

              | Found:
              |""".trimMargin() + _existingOrcaTalk)
        }
        val _columnsTwitterMessage: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        _columnsTwitterMessage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTwitterMessage.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // NOT NULL is true here, unlike title in LineMessage and OrcaMessage, to match the
        // TwitterMessage CREATE statement.
        _columnsTwitterMessage.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTwitterMessage.put("body", TableInfo.Column("body", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTwitterMessage.put("readFlag", TableInfo.Column("readFlag", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTwitterMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTwitterMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTwitterMessage.add(TableInfo.Index("index_TwitterMessage_readFlag_title", false,
            listOf("readFlag", "title"), listOf("ASC", "ASC")))
        val _infoTwitterMessage: TableInfo = TableInfo("TwitterMessage", _columnsTwitterMessage,
            _foreignKeysTwitterMessage, _indicesTwitterMessage)
        val _existingTwitterMessage: TableInfo = read(connection, "TwitterMessage")
        if (_infoTwitterMessage != _existingTwitterMessage) {
          return ValidationResult(false,
              """
              |TwitterMessage(com.drarero.nozokimi.infra.db.entity.twitter.TwitterMessageEntity).
              | Expected:
              |""".trimMargin() + _infoTwitterMessage + """

              | Found:
              |""".trimMargin() + _existingTwitterMessage)
        }
        val _columnsTwitterRecentTalk: MutableMap<String, TableInfo.Column> = mutableMapOf<String,
            TableInfo.Column>()
        // title is the sole key column, so each title holds at most one recent-talk row.
        _columnsTwitterRecentTalk.put("title", TableInfo.Column("title", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTwitterRecentTalk.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTwitterRecentTalk.put("lastIconByteArray", TableInfo.Column("lastIconByteArray",
            "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTwitterRecentTalk: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTwitterRecentTalk: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTwitterRecentTalk: TableInfo = TableInfo("TwitterRecentTalk",
            _columnsTwitterRecentTalk, _foreignKeysTwitterRecentTalk, _indicesTwitterRecentTalk)
        val _existingTwitterRecentTalk: TableInfo = read(connection, "TwitterRecentTalk")
        if (_infoTwitterRecentTalk != _existingTwitterRecentTalk) {
          return ValidationResult(false,
              """
              |TwitterRecentTalk(com.drarero.nozokimi.infra.db.entity.twitter.TwitterRecentTalkEntity).
              | Expected:
              |""".trimMargin() + _infoTwitterRecentTalk + """

              | Found:
              |""".trimMargin() + _existingTwitterRecentTalk)
        }
        // Reached only when all eight tables match.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun clearAllTables() {
    // false tells Room that no table declares foreign keys, so it skips foreign-key handling while
    // deleting every row from the eight listed tables. The tables and room_master_table stay in
    // place.
    super.performClear(false, "LineMessage", "LineRecentTalk", "LineTalk", "OrcaMessage",
        "OrcaRecentTalk", "OrcaTalk", "TwitterMessage", "TwitterRecentTalk")
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because the schema has no FTS tables or views.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Observers hear about changes only to tables named here, so this list must track the tables
    // created above.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "LineMessage", "LineRecentTalk",
        "LineTalk", "OrcaMessage", "OrcaRecentTalk", "OrcaTalk", "TwitterMessage",
        "TwitterRecentTalk")
  }

  // Room checks this map against the type converters supplied at build time, using each DAO
  // class's report of the converters it needs.
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _map: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _map.put(LineMessageDao::class, LineMessageDao_Impl.getRequiredConverters())
    _map.put(LineRecentTalkDao::class, LineRecentTalkDao_Impl.getRequiredConverters())
    _map.put(LineRecentListDao::class, LineRecentListDao_Impl.getRequiredConverters())
    _map.put(LineTalkDao::class, LineTalkDao_Impl.getRequiredConverters())
    // Keys are the types the DAO properties expose, each paired with the class that backs that
    // property. For example, Source goes with MessageDaoImpl, which notificationDao returns.
    _map.put(Source::class, MessageDaoImpl.getRequiredConverters())
    _map.put(ItemSink::class, orca.RecentTalkDaoImpl.getRequiredConverters())
    _map.put(StateHolder::class, ConversationSummaryDaoImpl.getRequiredConverters())
    _map.put(ChangeSource::class, TalkDaoImpl.getRequiredConverters())
    _map.put(MessageDao::class, TwitterMessageDaoImpl.getRequiredConverters())
    _map.put(RecentTalkDao::class, RecentTalkDaoImpl.getRequiredConverters())
    _map.put(ConversationDao::class, ConversationDaoImpl.getRequiredConverters())
    return _map
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No spec classes and no auto-migrations, so moving between versions relies on migrations
    // given to the Room builder, not on this class.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  // Each getter returns the single instance from its lazy field. For example, rewardDao is typed
  // LineRecentListDao and returns lazyLineTalkDao's LineRecentListDao_Impl, so a property and its
  // field must change together.
  public override val accountDao: LineMessageDao get() = lazyLineMessageDao.value

  public override val offerDao: LineRecentTalkDao get() = lazyLineRecentTalkDao.value

  public override val rewardDao: LineRecentListDao get() = lazyLineTalkDao.value

  public override val subscriptionDao: LineTalkDao get() = lazyTwitterRecentTalkDao.value

  public override val notificationDao: Source get() = lazySourceImpl.value

  public override val premiumDao: StateHolder get() = lazyConversationSummaryDaoImpl.value

  public override val trackingDao: ItemSink get() = lazyTalkDaoImpl.value

  public override val settingsDao: ChangeSource get() = lazyTalkDaoImpl_1.value

  public override val cacheDao: MessageDao get() = lazyTwitterMessageDaoImpl.value

  public override val logDao: RecentTalkDao get() = lazyRecentTalkDaoImpl_1.value

  public override val historyDao: ConversationDao get() = lazyConversationDaoImpl.value
}
