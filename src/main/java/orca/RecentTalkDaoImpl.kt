/*
 * Stores and reads each thread's last icon in the OrcaRecentTalk table through Room. insert writes
 * a TaggedPayload as one row, replacing any row it conflicts with on a unique key. observeItems
 * returns a Flow that re-runs the whole-table query whenever Room reports a change to
 * OrcaRecentTalk, so every insert sends observers a fresh list. Tags go to text through
 * ObjectIdWrappers.tagToString and back through tagOf, so the two must stay matched.
 */
package orca

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.db.migrations.ObjectIdWrappers
import app.orca.dao.ItemSink
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import tagmodel.TaggedPayload

/**
 * Room DAO over OrcaRecentTalk (last icon of each thread), twin of LineRecentTalkDao_Impl.
 */
public class RecentTalkDaoImpl(
  __db: RoomDatabase,
) : ItemSink {
  private val __db: RoomDatabase = __db

  /**
   * Binds in column order tag, time, lastIconByteArray; positions 1 to 3 must match the
   * placeholders of the query below.
   */
  private val __insertAdapterOfTaggedPayload: EntityInsertAdapter<TaggedPayload> =
      object : EntityInsertAdapter<TaggedPayload>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OrcaRecentTalk` (`tag`,`time`,`lastIconByteArray`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: TaggedPayload) {
      statement.bindText(1, ObjectIdWrappers.tagToString(entity.tag))
      statement.bindLong(2, entity.createdAt)
      val _tmpPayload: ByteArray? = entity.payload
      // A null payload is written as SQL NULL, and observeItems reads a NULL back as null rather
      // than an empty array.
      if (_tmpPayload == null) statement.bindNull(3) else statement.bindBlob(3, _tmpPayload)
    }
  }

  public override fun observeItems(): Flow<List<TaggedPayload>> {
    val _sql: String = "SELECT * FROM OrcaRecentTalk"
    // The table name is the watched set: the block runs once at collection and again after each
    // change to OrcaRecentTalk.
    return createFlow(__db, false, arrayOf("OrcaRecentTalk")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so a missing column throws instead of reading the wrong
        // field.
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "lastIconByteArray")
        val _result: MutableList<TaggedPayload> = mutableListOf()
        // One TaggedPayload per row; an empty table yields an empty list.
        while (_stmt.step()) {
          _result.add(TaggedPayload(
            ObjectIdWrappers.tagOf(_stmt.getText(_columnIndexOfTag)),
            _stmt.getLong(_columnIndexOfCreatedAt),
            if (_stmt.isNull(_columnIndexOfPayload)) null else _stmt.getBlob(_columnIndexOfPayload)))
        }
        _result
      } finally {
        // Closed in finally so the statement is released even when reading a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction.
   */
  public override suspend fun insert(taggedPayload: TaggedPayload): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTaggedPayload.insert(_connection, taggedPayload)
  }

  public companion object {
    /**
     * Empty because tag conversion is done by direct calls to ObjectIdWrappers, not by registered
     * converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
