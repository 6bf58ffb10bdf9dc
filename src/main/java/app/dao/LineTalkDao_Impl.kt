/*
 * Implements LineTalkDao over the LineTalk table, which keeps a text chatId and two optional text
 * columns per row. observeAllTalks exposes the full table as a Flow that refreshes on each change,
 * getTalk fetches one row by chatId, and upsertTalk writes a FileRecord through an INSERT OR
 * REPLACE adapter. Reads and writes map the columns the same way in both directions: title holds
 * the record's fileName and conversationTitle holds its mimeType.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import storage.FileRecord
import app.db.migrations.ObjectIdWrappers
import app.line.notification.ChatId
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class LineTalkDao_Impl(
  __db: RoomDatabase,
) : LineTalkDao {
  /**
   * Room database used by every method here to obtain connections and to track changes.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfLineTalkEntity: EntityInsertAdapter<FileRecord>
  init {
    this.__db = __db
    this.__insertAdapterOfLineTalkEntity = LineTalkDao_Impl.LineTalkInsertAdapter()
  }

  /**
   * The block runs when the Flow is collected and again after each change to LineTalk. With no
   * ORDER BY, rows arrive in whatever order SQLite returns.
   */
  public override fun observeAllTalks(): Flow<List<FileRecord>> {
    val _sql: String = "SELECT * FROM LineTalk"
    return createFlow(__db, false, arrayOf("LineTalk")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        // The conversationTitle column is read into the FileRecord field named mimeType, the same
        // value the adapter binds to parameter 3.
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "conversationTitle")
        val _result: MutableList<FileRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: FileRecord
          val _tmpChatId: ChatId
          // chatId is read without a null check and turned back into a ChatId by chatIdOf.
          _tmpChatId = ObjectIdWrappers.chatIdOf(_stmt.getText(_columnIndexOfChatId))
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpMimeType: String?
          if (_stmt.isNull(_columnIndexOfMimeType)) {
            _tmpMimeType = null
          } else {
            _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          }
          _item = FileRecord(_tmpChatId,_tmpTitle,_tmpMimeType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Read-only, non-transactional lookup. LIMIT 1 returns the first matching row, and no match
   * yields null.
   */
  public override suspend fun getTalk(chatId: ChatId): FileRecord? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM LineTalk WHERE chatId = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, ObjectIdWrappers.chatIdToString(chatId))
      val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "conversationTitle")
      val _result: FileRecord?
      if (_stmt.step()) {
        val _tmpChatId: ChatId
        _tmpChatId = ObjectIdWrappers.chatIdOf(_stmt.getText(_columnIndexOfChatId))
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpMimeType: String?
        if (_stmt.isNull(_columnIndexOfMimeType)) {
          _tmpMimeType = null
        } else {
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
        }
        _result = FileRecord(_tmpChatId,_tmpTitle,_tmpMimeType)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes inside a transaction. A conflicting row is removed and replaced, so the call serves as
   * both insert and update.
   */
  public override suspend fun upsertTalk(talk: FileRecord): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLineTalkEntity.insert(_connection, talk)
  }

  private class LineTalkInsertAdapter : EntityInsertAdapter<FileRecord>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `LineTalk` (`chatId`,`title`,`conversationTitle`) VALUES (?,?,?)"

    /**
     * Parameter 2 carries fileName into the title column and parameter 3 carries mimeType into
     * conversationTitle; null values are bound as NULL.
     */
    protected override fun bind(statement: SQLiteStatement, entity: FileRecord) {
      statement.bindText(1, ObjectIdWrappers.chatIdToString(entity.chatId))
      val _tmpFileName: String? = entity.fileName
      if (_tmpFileName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpFileName)
      }
      val _tmpMimeType: String? = entity.mimeType
      if (_tmpMimeType == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpMimeType)
      }
    }
  }

  /**
   * Returns an empty list because the ChatId conversion is done by direct calls to
   * ObjectIdWrappers.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

  }
}
