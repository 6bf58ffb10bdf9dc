/*
 * Builds the Messenger recent list in one query. The inner SELECT picks the largest id per tag,
 * the outer query keeps only those rows with the highest id first, and a correlated subquery
 * counts that tag's rows with readFlag 0. For example, tag A with id 3 unread and id 7 read yields
 * one row, id 7, with unreadCount 1. The flow re-runs on every OrcaMessage write.
 */
package app.orca.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteStatement
import app.db.migrations.ObjectIdWrappers
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import tagmodel.TagInfo

/**
 * The Orca recent list, twin of LineRecentListDao_Impl: the newest message of each tag together
 * with that tag's unread count.
 */
public class ConversationSummaryDaoImpl(
  __db: RoomDatabase,
) : StateHolder {
  private val __db: RoomDatabase = __db

  public override fun observeState(): Flow<List<TagInfo>> {
    // Columns are read by position 0 to 5, in TagInfo's constructor order.
    val _sql: String =
        "SELECT main.id, main.time, main.tag, main.title, main.body, (SELECT COUNT(id) FROM OrcaMessage AS sub WHERE readFlag = 0 AND main.tag = sub.tag) AS unreadCount FROM OrcaMessage AS main WHERE id IN (SELECT MAX(id) FROM OrcaMessage GROUP BY tag) ORDER BY id DESC"
    return createFlow(__db, false, arrayOf("OrcaMessage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<TagInfo> = mutableListOf()
        while (_stmt.step()) {
          _result.add(TagInfo(
            _stmt.getLong(0),
            _stmt.getLong(1),
            ObjectIdWrappers.tagOf(_stmt.getText(2)),
            if (_stmt.isNull(3)) null else _stmt.getText(3),
            if (_stmt.isNull(4)) null else _stmt.getText(4),
            _stmt.getLong(5)))
        }
        _result
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
