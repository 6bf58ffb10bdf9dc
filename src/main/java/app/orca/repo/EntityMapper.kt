package app.orca.repo

import tagmodel.TagInfo
import app.notify.orca.OrcaRecentMessage

/** Mapper translating tagmodel entities to the standard contracts. */
object EntityMapper {
    /**
     * Arguments are positional, so their order must follow the constructor's parameter order.
     */
    fun map(entity: TagInfo): OrcaRecentMessage {
        return OrcaRecentMessage(
            entity.rowId,
            entity.createdAt,
            entity.tag,
            entity.title,
            entity.subtitle,
            entity.size
        )
    }


}
