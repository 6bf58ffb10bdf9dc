/*
 * Picks a thread tag's display title from the talk entry, falling back to the message store when
 * the entry gives none.
 */
package app.orcatalk

import app.notify.orca.MessageStore
import app.notify.orca.OrcaTalkRepository
import app.notify.orca.OrcaThreadTag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import orcausecase.GetOrcaTalkTitleUseCase

class OrcaTalkLoader(
    private val orcaTalkRepository: OrcaTalkRepository,
    private val orcaMessageRepository: MessageStore,
    private val defaultDispatcher: CoroutineDispatcher,
) : GetOrcaTalkTitleUseCase {
    override suspend operator fun invoke(orcaThreadTag: OrcaThreadTag): String? {
        return withContext(defaultDispatcher) {
            val entry = orcaTalkRepository.fetchEntry(orcaThreadTag)
            // A group thread shows its group name when one is stored, else the sender's name.
            val title = if (orcaThreadTag.isGroup() && entry?.body != null) entry.body else entry?.name
            // If the entry is missing or the picked field is null, say a group with neither body
            // nor name, the stored message's title is used; null comes back only when that is
            // absent too.
            title ?: orcaMessageRepository.getById(orcaThreadTag)?.title
        }
    }
}
