/*
 * Reads and writes TwitterMessage rows: insert, marking messages read in bulk or by title,
 * deleting all rows, one row or one title, and observing a single title. Each write runs through
 * performSuspending as a non-read-only transaction. observeByTitle re-runs through createFlow
 * whenever TwitterMessage changes, so a write to any title re-emits every open per-title flow.
 * Titles are bound as text from ObjectIdWrappers.twitterTitleToString and read back through
 * twitterTitleOf, and readFlag is stored as 0 or 1. Each prepared statement is closed in a finally
 * block.
 */
package app.messages

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.db.migrations.ObjectIdWrappers
import app.twitter3.TwitterMessage
import app.twitter3.NotificationTitle
import androidx.room.util.getColumnIndexOrThrow
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

public class TwitterMessageDaoImpl(
  __db: RoomDatabase,
) : MessageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTwitterMessage: EntityInsertAdapter<TwitterMessage>
  init {
    this.__db = __db
    // The adapter is built once and reused, and placeholders 1 to 5 follow the column list id,
    // time, title, body, readFlag.
    this.__insertAdapterOfTwitterMessage = object : EntityInsertAdapter<TwitterMessage>() {
      // An id of 0 is stored as NULL so that SQLite assigns a new row id.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TwitterMessage` (`id`,`time`,`title`,`body`,`readFlag`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TwitterMessage) {
        val _tmpId: Long = entity.id
        // A non-zero id that already exists replaces that row through OR REPLACE. For example,
        // inserting id 5 twice leaves one row, while inserting id 0 twice adds two rows.
        statement.bindLong(1, _tmpId)
        val _tmpTime: Long = entity.time
        statement.bindLong(2, _tmpTime)
        val _tmp: String = ObjectIdWrappers.twitterTitleToString(entity.title)
        statement.bindText(3, _tmp)
        val _tmpBody: String? = entity.body
        if (_tmpBody == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpBody)
        }
        // True is stored as 1 and false as 0, and observeByTitle reads any non-zero value back as
        // true.
        val _tmp_1: Int = if (entity.readFlag) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
      }
    }
  }

  public override suspend fun markAllRead() {
    // Limiting the update to rows with readFlag 0 gives the same end state as updating every row,
    // but rows that are already read are left untouched.
    val _sql: String = "UPDATE TwitterMessage SET readFlag = 1 WHERE readFlag = 0 "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the statement, since an UPDATE returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    // Every message of every title is removed, which also empties the conversation list built from
    // this table.
    val _sql: String = "DELETE FROM TwitterMessage"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteById(id: Long) {
    val _sql: String = "DELETE FROM TwitterMessage WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // An id that matches no row deletes nothing and raises no error.
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markReadByTitle(title: NotificationTitle) {
    val _sql: String = "UPDATE TwitterMessage SET readFlag = 1 WHERE title = ? AND readFlag = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The title goes through the same converter used when inserting, so the text comparison
        // matches stored values.
        val _tmp: String = ObjectIdWrappers.twitterTitleToString(title)
        _stmt.bindText(_argIndex, _tmp)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeByTitle(title: NotificationTitle): Flow<List<TwitterMessage>> {
    // There is no ORDER BY, so messages come in whatever order SQLite returns them.
    val _sql: String = "SELECT * FROM TwitterMessage WHERE title = ?"
    return createFlow(__db, false, arrayOf("TwitterMessage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = ObjectIdWrappers.twitterTitleToString(title)
        _stmt.bindText(_argIndex, _tmp)
        // Columns are looked up by name because SELECT * follows the table's column order, and
        // this runs once per query run rather than once per row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfReadFlag: Int = getColumnIndexOrThrow(_stmt, "readFlag")
        val _result: MutableList<TwitterMessage> = mutableListOf()
        while (_stmt.step()) {
          val _item: TwitterMessage
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpTitle: NotificationTitle
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfTitle)
          _tmpTitle = ObjectIdWrappers.twitterTitleOf(_tmp_1)
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          val _tmpReadFlag: Boolean
          val _tmp_2: Int
          // The value is read as a long, narrowed to Int, then compared with 0, so any non-zero
          // value counts as read.
          _tmp_2 = _stmt.getLong(_columnIndexOfReadFlag).toInt()
          _tmpReadFlag = _tmp_2 != 0
          _item = TwitterMessage(_tmpId,_tmpTime,_tmpTitle,_tmpBody,_tmpReadFlag)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByTitle(title: NotificationTitle) {
    // All messages sharing this title are removed, so the title drops out of the conversation list
    // too.
    val _sql: String = "DELETE FROM TwitterMessage WHERE title = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = ObjectIdWrappers.twitterTitleToString(title)
        _stmt.bindText(_argIndex, _tmp)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The insert runs as a write transaction, and its commit re-runs the flows that watch
   * TwitterMessage.
   */
  public override suspend fun insert(message: TwitterMessage): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTwitterMessage.insert(_connection, message)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
