/*
 * Suspending, argument-free operation that is invoked like a function.
 */
package app.orca.read

interface MarkAllAsReadUseCase {
    suspend operator fun invoke()
}
