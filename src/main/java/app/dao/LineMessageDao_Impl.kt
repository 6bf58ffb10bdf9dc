/*
 * Implements LineMessageDao on a Room database, running SQL against the LineMessage table through
 * prepared statements. Writes and one-shot reads go through performSuspending, which hands each
 * block a connection; the writes ask for a writer connection inside a transaction. observeByChat
 * instead returns a Flow that reruns its query whenever Room reports a change to LineMessage. Each
 * ChatId is bound as text through ObjectIdWrappers and rebuilt from text when rows are mapped into
 * ChatMessageRecord, and every statement is closed in a finally block so a failing step does not
 * leak it.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import storage.ChatMessageRecord
import app.db.migrations.ObjectIdWrappers
import app.line.notification.ChatId
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class LineMessageDao_Impl(
  __db: RoomDatabase,
) : LineMessageDao {
  /**
   * Database handle taken from the constructor; every query method here passes it to
   * performSuspending or createFlow to obtain a connection.
   */
  private val __db: RoomDatabase

  /**
   * Single insert adapter reused by insert; it supplies the INSERT OR REPLACE statement and binds
   * a ChatMessageRecord's fields to it.
   */
  private val __insertAdapterOfLineMessageEntity: EntityInsertAdapter<ChatMessageRecord>
  init {
    this.__db = __db
    this.__insertAdapterOfLineMessageEntity = LineMessageDao_Impl.LineMessageInsertAdapter()
  }

  /**
   * The arguments false, true request a writer connection inside a transaction. Only rows with
   * readFlag 0 are rewritten, so rows already read are left as they are, and no count of changed
   * rows is returned.
   */
  public override suspend fun markAllRead(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE LineMessage SET readFlag = 1 WHERE readFlag = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row of LineMessage in one transaction; any Flow from observeByChat is then
   * re-queried and emits an empty list.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM LineMessage"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * A missing id deletes nothing and raises no error.
   */
  public override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM LineMessage WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Read-only, non-transactional query. COUNT(id) skips rows whose id is NULL, and the Long result
   * is narrowed with toInt, so 42 stored rows give 42. If step yields no row, the result falls
   * back to 0.
   */
  public override suspend fun countMessages(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(id) FROM LineMessage"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same as markAllRead but limited to one chat. insert stores chatId through the same
   * chatIdToString, so the bound text matches the stored rows of that chat.
   */
  public override suspend fun markChatRead(chatId: ChatId): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE LineMessage SET readFlag = 1 WHERE chatId = ? AND readFlag = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, ObjectIdWrappers.chatIdToString(chatId))
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every message of one chat, matching chatId by the same string form that insert writes.
   */
  public override suspend fun deleteByChat(chatId: ChatId): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM LineMessage WHERE chatId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, ObjectIdWrappers.chatIdToString(chatId))
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the adapter's INSERT OR REPLACE in a write transaction; LineMessageInsertAdapter shows
   * how id 0 and null fields are bound.
   */
  public override suspend fun insert(message: ChatMessageRecord): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLineMessageEntity.insert(_connection, message)
  }

  /**
   * The SQL is fixed here, while the block below runs when the Flow is collected and again after
   * each change to LineMessage, each time emitting a fresh list with the highest id first.
   */
  public override fun observeByChat(chatId: ChatId): Flow<List<ChatMessageRecord>> {
    val _sql: String = "SELECT * FROM LineMessage WHERE chatId = ? ORDER BY id DESC"
    return createFlow(__db, false, arrayOf("LineMessage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, ObjectIdWrappers.chatIdToString(chatId))
        // Columns are found by name because SELECT * follows the table's own column order; a
        // missing column throws before any row is read. The record's filePath is taken from
        // stampUrl and its flag from readFlag.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "stampUrl")
        val _columnIndexOfIsFlagged: Int = getColumnIndexOrThrow(_stmt, "readFlag")
        val _result: MutableList<ChatMessageRecord> = mutableListOf()
        // Builds one ChatMessageRecord per row; a chat with no messages yields an empty list, not
        // null.
        while (_stmt.step()) {
          val _item: ChatMessageRecord
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          // Each nullable text column is checked with isNull first, so SQL NULL becomes Kotlin
          // null instead of being read as text.
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          val _tmpChatId: ChatId
          // chatId is read without a null check, so this mapping expects every row to hold a
          // string that chatIdOf can turn back into a ChatId.
          _tmpChatId = ObjectIdWrappers.chatIdOf(_stmt.getText(_columnIndexOfChatId))
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpIsFlagged: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFlagged).toInt()
          // readFlag is stored as an integer: any nonzero value, such as 1, maps to true, and 0
          // maps to false.
          _tmpIsFlagged = _tmp != 0
          _item = ChatMessageRecord(_tmpId,_tmpTime,_tmpTitle,_tmpBody,_tmpChatId,_tmpFilePath,_tmpIsFlagged)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Read-only lookup of a chat's newest message. Ordering by id DESC with LIMIT 1 picks the
   * highest id, so ids 4, 9 and 7 return the row with id 9.
   */
  public override suspend fun findLatestByChat(chatId: ChatId): ChatMessageRecord? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM LineMessage WHERE chatId = ? ORDER BY id DESC LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, ObjectIdWrappers.chatIdToString(chatId))
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
      val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
      val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "stampUrl")
      val _columnIndexOfIsFlagged: Int = getColumnIndexOrThrow(_stmt, "readFlag")
      // Row mapping mirrors observeByChat; when step finds no row the result is null instead of an
      // exception.
      val _result: ChatMessageRecord?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpBody: String?
        if (_stmt.isNull(_columnIndexOfBody)) {
          _tmpBody = null
        } else {
          _tmpBody = _stmt.getText(_columnIndexOfBody)
        }
        val _tmpChatId: ChatId
        _tmpChatId = ObjectIdWrappers.chatIdOf(_stmt.getText(_columnIndexOfChatId))
        val _tmpFilePath: String?
        if (_stmt.isNull(_columnIndexOfFilePath)) {
          _tmpFilePath = null
        } else {
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
        }
        val _tmpIsFlagged: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFlagged).toInt()
        _tmpIsFlagged = _tmp != 0
        _result = ChatMessageRecord(_tmpId,_tmpTime,_tmpTitle,_tmpBody,_tmpChatId,_tmpFilePath,_tmpIsFlagged)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Supplies the query and binding that the base EntityInsertAdapter runs for each insert. On a
   * conflicting key, SQLite deletes the old row and inserts this one.
   */
  private class LineMessageInsertAdapter : EntityInsertAdapter<ChatMessageRecord>() {
    // An id of 0 is bound as NULL so that SQLite assigns a new row id.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `LineMessage` (`id`,`time`,`title`,`body`,`chatId`,`stampUrl`,`readFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    /**
     * Binds parameters 1 to 7 in the INSERT's column order. Null strings are bound explicitly as
     * NULL, and chatId goes through chatIdToString, the form the queries above bind for matching.
     */
    protected override fun bind(statement: SQLiteStatement, entity: ChatMessageRecord) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.time)
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpTitle)
      }
      val _tmpBody: String? = entity.body
      if (_tmpBody == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpBody)
      }
      statement.bindText(5, ObjectIdWrappers.chatIdToString(entity.chatId))
      val _tmpFilePath: String? = entity.filePath
      if (_tmpFilePath == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpFilePath)
      }
      // flagged is written as 1 or 0, the integer form that the readers turn back into a Boolean.
      val _tmp: Int = if (entity.flagged) 1 else 0
      statement.bindLong(7, _tmp.toLong())
    }
  }

  /**
   * Returns an empty list because the ChatId conversions here are made by direct calls to
   * ObjectIdWrappers.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

  }
}
