/*
 * Per-thread operation, which OrcaMessageReader implements through MessageStore.markRead.
 */
package app.orca.read

import app.notify.orca.OrcaThreadTag

interface MarkAsReadByTagUseCase {
    suspend operator fun invoke(orcaThreadTag: OrcaThreadTag)
}
