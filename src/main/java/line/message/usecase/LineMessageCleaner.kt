/*
 * Hands a message id to the repository's awaitDelay call, run on the injected dispatcher instead
 * of the caller's context.
 */
package line.message.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import access.BillingRepository
import usecase.DeleteLineMessageUseCase

class LineMessageCleaner(
    private val lineMessageRepository: BillingRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : DeleteLineMessageUseCase {

    override suspend fun execute(id: Long) {
        // The caller suspends until awaitDelay returns, and any exception it throws reaches the
        // caller.
        withContext(defaultDispatcher) {
            lineMessageRepository.awaitDelay(id)
        }
    }
}
