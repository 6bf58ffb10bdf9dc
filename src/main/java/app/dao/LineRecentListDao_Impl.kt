/*
 * Implements LineRecentListDao with one observable query that builds a per-chat summary from
 * LineMessage: each chat's newest message plus that chat's unread count. The Flow from createFlow
 * reruns the query after every change to LineMessage, and each row is mapped by position into a
 * TimedChatRecord.
 */
package app.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteStatement
import storage.TimedChatRecord
import app.db.migrations.ObjectIdWrappers
import app.line.notification.ChatId
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class LineRecentListDao_Impl(
  __db: RoomDatabase,
) : LineRecentListDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  public override fun observeRecentMessages(): Flow<List<TimedChatRecord>> {
    // MAX(id) grouped by chatId picks each chat's newest row, and the subquery counts rows with
    // readFlag 0 in the same chat. Suppose chat A has id 1 unread and id 3 read, and chat B has id
    // 2 unread. The result is (3, A, 1) followed by (2, B, 1).
    val _sql: String =
        "SELECT main.id, main.time, main.chatId, main.title, main.body, (SELECT COUNT(id) FROM LineMessage AS sub WHERE readFlag = 0 AND main.chatId = sub.chatId) AS unreadCount FROM LineMessage AS main WHERE id IN (SELECT MAX(id) FROM LineMessage GROUP BY chatId) ORDER BY id DESC"
    return createFlow(__db, false, arrayOf("LineMessage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<TimedChatRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: TimedChatRecord
          val _tmpId: Long
          // Columns are read by position 0 to 5, so they must stay in the SELECT's order.
          _tmpId = _stmt.getLong(0)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(1)
          val _tmpChatId: ChatId
          _tmpChatId = ObjectIdWrappers.chatIdOf(_stmt.getText(2))
          val _tmpTitle: String?
          if (_stmt.isNull(3)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(3)
          }
          val _tmpBody: String?
          if (_stmt.isNull(4)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(4)
          }
          val _tmpUnreadCount: Long
          _tmpUnreadCount = _stmt.getLong(5)
          _item = TimedChatRecord(_tmpId,_tmpTime,_tmpChatId,_tmpTitle,_tmpBody,_tmpUnreadCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

  }
}
