/*
 * Handles the mark-all-as-read request by clearing the whole message store, with the store call
 * run on the injected dispatcher.
 */
package app.orcamessage

import app.notify.orca.MessageStore
import app.orca.read.MarkAllAsReadUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OrcaMessageCleaner(
    private val orcaMessageRepository: MessageStore,
    private val defaultDispatcher: CoroutineDispatcher,
) : MarkAllAsReadUseCase {
    override suspend operator fun invoke() {
        withContext(defaultDispatcher) {
            orcaMessageRepository.clear()
        }
    }
}
