/*
 * Reads and writes the OrcaMessage table through Room's SQLite driver API. Writes go through the
 * private execute helper or the insert adapter inside a write transaction. Reads go through
 * readEntries, which binds the thread tag, maps rows by column name and closes the statement.
 * Because observe's flow is tied to OrcaMessage, every write call here makes open thread lists
 * emit again.
 */
package app.orca.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.db.migrations.ObjectIdWrappers
import app.notify.orca.OrcaThreadTag
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import tagmodel.TagEntry

/**
 * Room DAO over OrcaMessage, the twin of LineMessageDao_Impl keyed by thread tag: load marks all
 * read, save deletes all, loadById deletes one row, open deletes a thread, close marks a thread
 * read, update inserts, observe lists a thread and refresh gives its latest message.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class MessageDaoImpl(
  __db: RoomDatabase,
) : Source {
  private val __db: RoomDatabase = __db

  /**
   * Binds a TagEntry to the six columns in createQuery's order. OR REPLACE means an entry whose id
   * already exists overwrites that row instead of failing.
   */
  private val __insertAdapterOfTagEntry: EntityInsertAdapter<TagEntry> =
      object : EntityInsertAdapter<TagEntry>() {
    // An id of 0 is bound as NULL so that SQLite assigns a new row id.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OrcaMessage` (`id`,`time`,`title`,`body`,`tag`,`readFlag`) VALUES (nullif(?, 0),?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: TagEntry) {
      statement.bindLong(1, entity.rowId)
      statement.bindLong(2, entity.createdAt)
      val _tmpName: String? = entity.name
      if (_tmpName == null) statement.bindNull(3) else statement.bindText(3, _tmpName)
      val _tmpNote: String? = entity.note
      if (_tmpNote == null) statement.bindNull(4) else statement.bindText(4, _tmpNote)
      // The tag is bound as its stored string from ObjectIdWrappers, the same form that execute
      // and readEntries bind when filtering.
      statement.bindText(5, ObjectIdWrappers.tagToString(entity.tag))
      // readFlag stores true as 1 and false as 0, and readEntries treats any nonzero value as
      // true.
      statement.bindLong(6, if (entity.flag) 1L else 0L)
    }
  }

  /**
   * Runs one write statement in a write transaction, binding the tag or the id to the first
   * placeholder. Callers pass at most one of them, and load and save pass neither because their
   * SQL has no placeholder.
   */
  private suspend fun execute(_sql: String, tag: OrcaThreadTag? = null, id: Long? = null): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      if (tag != null) _stmt.bindText(1, ObjectIdWrappers.tagToString(tag))
      if (id != null) _stmt.bindLong(1, id)
      // A single step is enough because UPDATE and DELETE return no rows.
      _stmt.step()
    } finally {
      // Closing in finally releases the statement even when binding or stepping throws.
      _stmt.close()
    }
  }

  public override suspend fun load(): Unit = execute("UPDATE OrcaMessage SET readFlag = 1 WHERE readFlag = 0")

  public override suspend fun save(): Unit = execute("DELETE FROM OrcaMessage")

  /**
   * An id with no row changes nothing and does not throw.
   */
  public override suspend fun loadById(id: Long): Unit = execute("DELETE FROM OrcaMessage WHERE id = ?", id = id)

  public override suspend fun open(orcaThreadTag: OrcaThreadTag): Unit =
      execute("DELETE FROM OrcaMessage WHERE tag = ?", tag = orcaThreadTag)

  public override suspend fun close(orcaThreadTag: OrcaThreadTag): Unit =
      execute("UPDATE OrcaMessage SET readFlag = 1 WHERE tag = ? AND readFlag = 0", tag = orcaThreadTag)

  /**
   * Inserts inside a write transaction. A zero rowId lets SQLite assign the id, and observe and
   * refresh treat a higher id as a newer message.
   */
  public override suspend fun update(tagEntry: TagEntry): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTagEntry.insert(_connection, tagEntry)
  }

  /**
   * Re-runs whenever OrcaMessage is written. Rows come highest id first.
   */
  public override fun observe(orcaThreadTag: OrcaThreadTag): Flow<List<TagEntry>> {
    val _sql: String = "SELECT * FROM OrcaMessage WHERE tag = ? ORDER BY id DESC"
    // createFlow watches OrcaMessage, so any insert, update or delete, in any thread, re-runs this
    // query and emits a fresh list.
    return createFlow(__db, false, arrayOf("OrcaMessage")) { _connection ->
      readEntries(_connection.prepare(_sql), orcaThreadTag)
    }
  }

  /**
   * Runs read-only and outside a transaction. id DESC with LIMIT 1 yields the highest-id row, and
   * firstOrNull returns null for a thread with no messages.
   */
  public override suspend fun refresh(orcaThreadTag: OrcaThreadTag): TagEntry? = performSuspending(__db, true, false) { _connection ->
    readEntries(_connection.prepare("SELECT * FROM OrcaMessage WHERE tag = ? ORDER BY id DESC LIMIT 1"), orcaThreadTag).firstOrNull()
  }

  /**
   * Takes ownership of the prepared statement: it binds the tag to the first placeholder, reads
   * every row and closes the statement in every case.
   */
  private fun readEntries(_stmt: SQLiteStatement, tag: OrcaThreadTag): List<TagEntry> {
    try {
      _stmt.bindText(1, ObjectIdWrappers.tagToString(tag))
      // Indexes are looked up by name because the queries use SELECT *, so a missing column throws
      // instead of misreading a position.
      val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "time")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "body")
      val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
      val _columnIndexOfFlag: Int = getColumnIndexOrThrow(_stmt, "readFlag")
      val _result: MutableList<TagEntry> = mutableListOf()
      while (_stmt.step()) {
        // title and body may be NULL and map to null, but the tag column is read as text with no
        // null check.
        _result.add(TagEntry(
          _stmt.getLong(_columnIndexOfRowId),
          _stmt.getLong(_columnIndexOfCreatedAt),
          if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),
          if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote),
          ObjectIdWrappers.tagOf(_stmt.getText(_columnIndexOfTag)),
          _stmt.getLong(_columnIndexOfFlag).toInt() != 0))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
