/*
 * Suspending lookup of one Orca thread's talk title, which may be null.
 */
package orcausecase

import app.notify.orca.OrcaThreadTag

interface GetOrcaTalkTitleUseCase {
    suspend operator fun invoke(orcaThreadTag: OrcaThreadTag): String?
}
