/*
 * Suspending call that deletes one stored Orca message by its id.
 */
package orcausecase

interface DeleteOrcaMessageUseCase {
    suspend operator fun invoke(id: Long)
}
