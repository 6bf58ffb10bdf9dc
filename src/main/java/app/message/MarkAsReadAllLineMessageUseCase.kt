package app.message

/**
 * Marks every stored LINE message read.
 */
interface MarkAsReadAllLineMessageUseCase {
    suspend operator fun invoke()
}
