/*
 * Stores and observes TwitterRecentTalk rows, each holding a title, a time and an optional icon
 * blob. insert writes through one insert adapter that the constructor builds and every call
 * reuses. Its INSERT OR REPLACE means a row that breaks a uniqueness constraint replaces the
 * existing row instead of failing. observeRecentTalks emits the whole table again each time Room
 * reports that TwitterRecentTalk changed. Titles become text through ObjectIdWrappers on write and
 * are turned back from text on read.
 */
package app.messages

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.db.migrations.ObjectIdWrappers
import app.entity.RecentTalk
import app.twitter3.NotificationTitle
import androidx.room.util.getColumnIndexOrThrow
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

public class RecentTalkDaoImpl(
  __db: RoomDatabase,
) : RecentTalkDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRecentTalk: EntityInsertAdapter<RecentTalk>
  init {
    this.__db = __db
    // Placeholders 1 to 3 are bound in column order: title, time, lastIconByteArray.
    this.__insertAdapterOfRecentTalk = object : EntityInsertAdapter<RecentTalk>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TwitterRecentTalk` (`title`,`time`,`lastIconByteArray`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RecentTalk) {
        val _tmp: String = ObjectIdWrappers.twitterTitleToString(entity.title)
        statement.bindText(1, _tmp)
        val _tmpTime: Long = entity.time
        statement.bindLong(2, _tmpTime)
        val _tmpLastIconByteArray: ByteArray? = entity.lastIconByteArray
        // A missing icon is stored as SQL NULL, and observeRecentTalks turns it back into null.
        if (_tmpLastIconByteArray == null) {
          statement.bindNull(3)
        } else {
          statement.bindBlob(3, _tmpLastIconByteArray)
        }
      }
    }
  }

  public override fun observeRecentTalks(): Flow<List<RecentTalk>> {
    // There is no ORDER BY, so rows arrive in whatever order SQLite returns them.
    val _sql: String = "SELECT * FROM TwitterRecentTalk"
    return createFlow(__db, false, arrayOf("TwitterRecentTalk")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // With SELECT *, column order follows the table, so indexes are looked up by name once per
        // run. getColumnIndexOrThrow fails if a column is missing.
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfLastIconByteArray: Int = getColumnIndexOrThrow(_stmt, "lastIconByteArray")
        val _result: MutableList<RecentTalk> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecentTalk
          val _tmpTitle: NotificationTitle
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfTitle)
          _tmpTitle = ObjectIdWrappers.twitterTitleOf(_tmp)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpLastIconByteArray: ByteArray?
          if (_stmt.isNull(_columnIndexOfLastIconByteArray)) {
            _tmpLastIconByteArray = null
          } else {
            _tmpLastIconByteArray = _stmt.getBlob(_columnIndexOfLastIconByteArray)
          }
          _item = RecentTalk(_tmpTitle,_tmpTime,_tmpLastIconByteArray)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The flags run the insert as a write (not read-only) inside a transaction, and the change
   * re-runs observeRecentTalks.
   */
  public override suspend fun insert(recentTalk: RecentTalk): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRecentTalk.insert(_connection, recentTalk)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
