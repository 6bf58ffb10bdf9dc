/*
 * Implements LineRecentTalkDao over the LineRecentTalk table, which pairs a chatId with a time and
 * an optional icon blob. observeRecentTalks returns a Flow that rereads the whole table whenever
 * that table changes. upsert writes one ImageRecord through an INSERT OR REPLACE adapter. upsert
 * is not a suspend function: performBlocking holds the calling thread until the write transaction
 * finishes.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import storage.ImageRecord
import app.db.migrations.ObjectIdWrappers
import app.line.notification.ChatId
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class LineRecentTalkDao_Impl(
  __db: RoomDatabase,
) : LineRecentTalkDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLineRecentTalkEntity: EntityInsertAdapter<ImageRecord>
  init {
    this.__db = __db
    this.__insertAdapterOfLineRecentTalkEntity = LineRecentTalkDao_Impl.LineRecentTalkInsertAdapter()
  }

  public override fun observeRecentTalks(): Flow<List<ImageRecord>> {
    // With no ORDER BY, the list follows whatever order SQLite returns, so any caller needing a
    // sort must apply it.
    val _sql: String = "SELECT * FROM LineRecentTalk"
    return createFlow(__db, false, arrayOf("LineRecentTalk")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "time")
        // The time column feeds the record's date value, and a NULL icon stays null rather than
        // becoming an empty array.
        val _columnIndexOfLastIconByteArray: Int = getColumnIndexOrThrow(_stmt,
            "lastIconByteArray")
        val _result: MutableList<ImageRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: ImageRecord
          val _tmpChatId: ChatId
          _tmpChatId = ObjectIdWrappers.chatIdOf(_stmt.getText(_columnIndexOfChatId))
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpLastIconByteArray: ByteArray?
          if (_stmt.isNull(_columnIndexOfLastIconByteArray)) {
            _tmpLastIconByteArray = null
          } else {
            _tmpLastIconByteArray = _stmt.getBlob(_columnIndexOfLastIconByteArray)
          }
          _item = ImageRecord(_tmpChatId,_tmpDate,_tmpLastIconByteArray)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs on a writer connection inside a transaction. An existing row that conflicts on a unique
   * or primary key is deleted and replaced by this one.
   */
  public override fun upsert(lineRecentTalkEntity: ImageRecord): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfLineRecentTalkEntity.insert(_connection, lineRecentTalkEntity)
  }

  private class LineRecentTalkInsertAdapter : EntityInsertAdapter<ImageRecord>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `LineRecentTalk` (`chatId`,`time`,`lastIconByteArray`) VALUES (?,?,?)"

    /**
     * Binds chatId as text, time as an integer and the icon as a blob or NULL, in the INSERT's
     * column order.
     */
    protected override fun bind(statement: SQLiteStatement, entity: ImageRecord) {
      statement.bindText(1, ObjectIdWrappers.chatIdToString(entity.chatId))
      statement.bindLong(2, entity.time)
      val _tmpData: ByteArray? = entity.data
      if (_tmpData == null) {
        statement.bindNull(3)
      } else {
        statement.bindBlob(3, _tmpData)
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

  }
}
