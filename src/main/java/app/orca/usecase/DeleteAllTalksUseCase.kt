/*
 * Suspending, argument-free operation that is invoked like a function.
 */
package app.orca.usecase

interface DeleteAllTalksUseCase {
    suspend operator fun invoke()
}
