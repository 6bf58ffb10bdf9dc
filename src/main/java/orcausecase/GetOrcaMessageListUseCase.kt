/*
 * Streams, as a Flow, the stored messages of one Orca thread tag.
 */
package orcausecase

import app.notify.orca.OrcaMessage
import app.notify.orca.OrcaThreadTag
import kotlinx.coroutines.flow.Flow

interface GetOrcaMessageListUseCase {
    operator fun invoke(orcaThreadTag: OrcaThreadTag): Flow<List<OrcaMessage>>
}
