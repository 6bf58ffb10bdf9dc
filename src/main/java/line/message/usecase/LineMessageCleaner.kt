package line.message.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import access.BillingRepository
import qj.LineMessageCleanUseCase

class LineMessageCleaner(
    private val lineMessageRepository: BillingRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : LineMessageCleanUseCase {

    override suspend fun deleteMessagesBefore(timestampMs: Long) {
        // The repository call runs on the injected dispatcher, so callers may invoke this from the
        // main thread.
        withContext(defaultDispatcher) {
            lineMessageRepository.awaitDelay(timestampMs)
        }
    }
}
