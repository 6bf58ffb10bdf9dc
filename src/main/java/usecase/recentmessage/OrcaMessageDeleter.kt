/*
 * Serves as the delete-talk use case by passing the thread tag to the message store's delete after
 * switching to the injected dispatcher; the caller suspends until the delete returns.
 */
package usecase.recentmessage

import app.notify.orca.MessageStore
import app.notify.orca.OrcaThreadTag
import app.orca.usecase.DeleteTalkUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OrcaMessageDeleter(
    private val orcaMessageRepository: MessageStore,
    private val defaultDispatcher: CoroutineDispatcher,
) : DeleteTalkUseCase {
    override suspend operator fun invoke(orcaThreadTag: OrcaThreadTag) {
        withContext(defaultDispatcher) {
            orcaMessageRepository.delete(orcaThreadTag)
        }
    }
}
