/*
 * Keeps the last icon of each Messenger thread in an ItemSink. Bitmaps are stored as payloads
 * encoded by BitmapEncoder and decoded when read, and both the DAO calls and the decoding run on
 * the IO dispatcher.
 */
package app.orcadata

import app.notify.orca.OrcaIcon
import app.notify.orca.OrcaIconRepository
import app.orca.dao.ItemSink
import app.shell.BitmapEncoder
import app.util.decodeBitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import tagmodel.TaggedPayload

class OrcaIconDataRepository(
    private val orcaRecentTalkDao: ItemSink,
    private val ioDispatcher: CoroutineDispatcher,
) : OrcaIconRepository {
    /**
     * flowOn moves the upstream decoding onto ioDispatcher, and a null payload gives an icon of
     * null.
     */
    override fun findAll(): Flow<List<OrcaIcon>> =
        orcaRecentTalkDao.observeItems()
            .map { entities -> entities.map { OrcaIcon(it.tag, it.createdAt, it.payload?.decodeBitmap()) } }
            .flowOn(ioDispatcher)

    override suspend fun save(icon: OrcaIcon) {
        withContext(ioDispatcher) {
            orcaRecentTalkDao.insert(TaggedPayload(icon.orcaThreadTag, icon.time, BitmapEncoder.encode(icon.icon)))
        }
    }
}
