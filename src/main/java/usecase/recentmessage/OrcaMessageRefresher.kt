package usecase.recentmessage

import app.notify.orca.MessageStore
import domain.MessageRefresher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OrcaMessageRefresher(
    private val orcaMessageRepository: MessageStore,
    private val defaultDispatcher: CoroutineDispatcher,
) : MessageRefresher {
    override suspend fun refresh() {
        // Runs the refresh on defaultDispatcher whatever the caller's context, and suspends until
        // it finishes.
        withContext(defaultDispatcher) {
            orcaMessageRepository.refresh()
        }
    }
}
