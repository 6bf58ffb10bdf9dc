/*
 * Deletes a single stored message by its id; the store call runs on the injected dispatcher, and
 * the caller suspends until it returns.
 */
package app.orcatalk

import app.notify.orca.MessageStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import orcausecase.DeleteOrcaMessageUseCase

class OrcaMessageRemover(
    private val orcaMessageRepository: MessageStore,
    private val defaultDispatcher: CoroutineDispatcher,
) : DeleteOrcaMessageUseCase {
    override suspend operator fun invoke(id: Long) {
        withContext(defaultDispatcher) {
            orcaMessageRepository.deleteById(id)
        }
    }
}
