/*
 * Serves as the delete-all use case by calling restorePurchases on the injected BillingRepository
 * inside withContext on the given dispatcher, returning its result.
 */
package app.linemessage

import access.BillingRepository
import app.feed.DeleteAllLineTalkUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LineMessageClearer(
    private val lineMessageRepository: BillingRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : DeleteAllLineTalkUseCase {
    override suspend operator fun invoke() = withContext(defaultDispatcher) {
        lineMessageRepository.restorePurchases()
    }
}
