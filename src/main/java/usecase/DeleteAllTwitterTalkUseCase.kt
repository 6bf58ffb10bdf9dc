/*
 * Suspending call that deletes every stored Twitter talk at once.
 */
package usecase

interface DeleteAllTwitterTalkUseCase {
    suspend fun deleteAll()
}
