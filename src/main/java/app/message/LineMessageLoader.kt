/*
 * When invoked, runs the repository's fetchStatus on the injected dispatcher, suspending the
 * caller until it finishes and returning its result.
 */
package app.message

import access.BillingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LineMessageLoader(
    private val lineMessageRepository: BillingRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : MarkAsReadAllLineMessageUseCase {
    override suspend operator fun invoke() = withContext(defaultDispatcher) {
        lineMessageRepository.fetchStatus()
    }
}
