/*
 * Emits a live list of conversations, one row per title, each holding the newest message of that
 * title and the number of that title's messages whose readFlag is 0. "Newest" means the highest id
 * in the title's group, and rows are sorted so the conversation with the highest such id comes
 * first. Room's createFlow re-runs the query whenever TwitterMessage changes, and each result row
 * is read by column position into a TwitterRecentMessage.
 */
package app.messages

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteStatement
import app.db.migrations.ObjectIdWrappers
import app.twitter3.TwitterRecentMessage
import app.twitter3.NotificationTitle
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

public class ConversationDaoImpl(
  __db: RoomDatabase,
) : ConversationDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override fun observeConversations(): Flow<List<TwitterRecentMessage>> {
    // Latest message of each title together with that title's unread count.
    val _sql: String =
        "SELECT main.id, main.time, main.title, main.body, (SELECT COUNT(id) FROM TwitterMessage AS sub WHERE readFlag = 0 AND main.title = sub.title) AS unreadCount FROM TwitterMessage AS main WHERE id IN (SELECT MAX(id) FROM TwitterMessage GROUP BY title) ORDER BY id DESC"
    // Only TwitterMessage is watched, so the flow re-emits after inserts, read marking or deletes
    // on that table and after nothing else.
    return createFlow(__db, false, arrayOf("TwitterMessage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<TwitterRecentMessage> = mutableListOf()
        while (_stmt.step()) {
          val _item: TwitterRecentMessage
          val _tmpId: Long
          // Columns are read by position in SELECT order (0 id, 1 time, 2 title, 3 body, 4
          // unreadCount), so reordering the SELECT list means changing these indexes too.
          _tmpId = _stmt.getLong(0)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(1)
          val _tmpTitle: NotificationTitle
          val _tmp: String
          _tmp = _stmt.getText(2)
          _tmpTitle = ObjectIdWrappers.twitterTitleOf(_tmp)
          val _tmpBody: String?
          if (_stmt.isNull(3)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(3)
          }
          val _tmpUnreadCount: Long
          // Example: a title with three messages, one of them already read, gives 2.
          _tmpUnreadCount = _stmt.getLong(4)
          _item = TwitterRecentMessage(_tmpId,_tmpTime,_tmpTitle,_tmpBody,_tmpUnreadCount)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement even when mapping a row throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
