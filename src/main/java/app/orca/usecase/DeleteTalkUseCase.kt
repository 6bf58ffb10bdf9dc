/*
 * Suspending operation on one Messenger thread tag, invoked like a function.
 */
package app.orca.usecase

import app.notify.orca.OrcaThreadTag

interface DeleteTalkUseCase {
    suspend operator fun invoke(orcaThreadTag: OrcaThreadTag)
}
