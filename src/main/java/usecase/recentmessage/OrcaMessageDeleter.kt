package usecase.recentmessage

import app.notify.orca.MessageStore
import app.notify.orca.OrcaThreadTag
import domain.MessageDeleter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OrcaMessageDeleter(
    private val orcaMessageRepository: MessageStore,
    private val defaultDispatcher: CoroutineDispatcher,
) : MessageDeleter {
    override suspend fun delete(orcaThreadTag: OrcaThreadTag) {
        // Runs the delete on defaultDispatcher whatever the caller's context; the call suspends
        // until the store returns.
        withContext(defaultDispatcher) {
            orcaMessageRepository.delete(orcaThreadTag)
        }
    }
}
