/*
 * Serves as the delete-all-talks use case by calling the message store's refresh on the injected
 * dispatcher; the caller suspends until refresh returns.
 */
package usecase.recentmessage

import app.notify.orca.MessageStore
import app.orca.usecase.DeleteAllTalksUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OrcaMessageRefresher(
    private val orcaMessageRepository: MessageStore,
    private val defaultDispatcher: CoroutineDispatcher,
) : DeleteAllTalksUseCase {
    override suspend operator fun invoke() {
        withContext(defaultDispatcher) {
            orcaMessageRepository.refresh()
        }
    }
}
