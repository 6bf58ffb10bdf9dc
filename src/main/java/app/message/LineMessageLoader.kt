package app.message

import access.BillingRepository
import domain.LineMessageFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LineMessageLoader(
    private val lineMessageRepository: BillingRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : LineMessageFetcher {
    /**
     * The repository call runs on the injected dispatcher, not on the caller's context.
     */
    override suspend fun fetchLineMessages() = withContext(defaultDispatcher) {
        lineMessageRepository.fetchStatus()
    }
}
