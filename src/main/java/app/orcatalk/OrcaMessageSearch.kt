/*
 * Serves one thread tag's stored messages as a live flow, taken straight from the message store.
 */
package app.orcatalk

import app.notify.orca.MessageStore
import app.notify.orca.OrcaMessage
import app.notify.orca.OrcaThreadTag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import orcausecase.GetOrcaMessageListUseCase

class OrcaMessageSearch(
    private val orcaMessageRepository: MessageStore,
    private val defaultDispatcher: CoroutineDispatcher,
) : GetOrcaMessageListUseCase {
    /**
     * flowOn runs the store's upstream work on the dispatcher, while collectors still receive each
     * list in their own context.
     */
    override operator fun invoke(orcaThreadTag: OrcaThreadTag): Flow<List<OrcaMessage>> =
        orcaMessageRepository.observe(orcaThreadTag).flowOn(defaultDispatcher)
}
