/*
 * Suspending call that deletes one stored Twitter message by its id.
 */
package usecase

interface DeleteTwitterMessageUseCase {
    suspend fun execute(id: Long)
}
