/*
 * Copies a TagEntry into an OrcaMessage field by field and drops the read flag.
 */
package app.orca.repo

import app.notify.orca.OrcaMessage
import tagmodel.TagEntry

/** Maps OrcaMessage rows to messages. */
object RecentMessageMapper {
    fun map(entity: TagEntry): OrcaMessage =
        OrcaMessage(entity.rowId, entity.createdAt, entity.tag, entity.name, entity.note)
}
