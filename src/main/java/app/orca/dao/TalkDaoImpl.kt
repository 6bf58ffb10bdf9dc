/*
 * Keeps one record per Messenger thread in OrcaTalk. apply upserts through the insert adapter in a
 * write transaction, get reads one row read-only, and observeChanges emits the whole table again
 * after every OrcaTalk write. Both reads share readTalks, which binds the tag only when one is
 * given.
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
import tagmodel.TaggedText

/**
 * Room DAO over OrcaTalk (title and group title of each thread), twin of LineTalkDao_Impl.
 */
public class TalkDaoImpl(
  __db: RoomDatabase,
) : ChangeSource {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfTaggedText: EntityInsertAdapter<TaggedText> =
      object : EntityInsertAdapter<TaggedText>() {
    // OR REPLACE makes saving a thread again overwrite the conflicting row instead of failing.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OrcaTalk` (`tag`,`title`,`conversationTitle`) VALUES (?,?,?)"

    // Binds in createQuery's column order: tag text, then title and note, each NULL when absent.
    // The note is written to conversationTitle.
    protected override fun bind(statement: SQLiteStatement, entity: TaggedText) {
      statement.bindText(1, ObjectIdWrappers.tagToString(entity.tag))
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) statement.bindNull(2) else statement.bindText(2, _tmpTitle)
      val _tmpNote: String? = entity.note
      if (_tmpNote == null) statement.bindNull(3) else statement.bindText(3, _tmpNote)
    }
  }

  /**
   * Passing a null tag skips binding, since this query has no placeholder. With no ORDER BY, rows
   * come in SQLite's table order.
   */
  public override fun observeChanges(): Flow<List<TaggedText>> = createFlow(__db, false, arrayOf("OrcaTalk")) { _connection ->
    readTalks(_connection.prepare("SELECT * FROM OrcaTalk"), null)
  }

  public override suspend fun apply(taggedText: TaggedText): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTaggedText.insert(_connection, taggedText)
  }

  /**
   * Returns null when no row has the tag, and LIMIT 1 stops at the first match.
   */
  public override suspend fun get(orcaThreadTag: OrcaThreadTag): TaggedText? = performSuspending(__db, true, false) { _connection ->
    readTalks(_connection.prepare("SELECT * FROM OrcaTalk WHERE tag = ? LIMIT 1"), orcaThreadTag).firstOrNull()
  }

  /**
   * Owns the statement and closes it in finally, so callers must not reuse it afterwards.
   */
  private fun readTalks(_stmt: SQLiteStatement, tag: OrcaThreadTag?): List<TaggedText> {
    try {
      if (tag != null) _stmt.bindText(1, ObjectIdWrappers.tagToString(tag))
      val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      // conversationTitle is read back into the note field, the same field that bind writes to it.
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "conversationTitle")
      val _result: MutableList<TaggedText> = mutableListOf()
      while (_stmt.step()) {
        _result.add(TaggedText(
          ObjectIdWrappers.tagOf(_stmt.getText(_columnIndexOfTag)),
          if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle),
          if (_stmt.isNull(_columnIndexOfNote)) null else _stmt.getText(_columnIndexOfNote)))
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
