/*
 * Marks one Messenger thread's messages read by calling MessageStore.markRead after switching to
 * the injected default dispatcher.
 */
package app.orcalist

import app.notify.orca.MessageStore
import app.notify.orca.OrcaThreadTag
import app.orca.read.MarkAsReadByTagUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OrcaMessageReader(
    private val orcaMessageRepository: MessageStore,
    private val defaultDispatcher: CoroutineDispatcher,
) : MarkAsReadByTagUseCase {
    override suspend operator fun invoke(orcaThreadTag: OrcaThreadTag) {
        withContext(defaultDispatcher) {
            orcaMessageRepository.markRead(orcaThreadTag)
        }
    }
}
