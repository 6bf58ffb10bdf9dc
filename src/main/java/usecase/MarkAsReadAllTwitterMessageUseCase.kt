/*
 * Suspending call that marks every stored Twitter message as read.
 */
package usecase

interface MarkAsReadAllTwitterMessageUseCase {
    suspend fun markAllAsRead()
}
