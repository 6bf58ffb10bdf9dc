package usecase

/**
 * Deletes one stored LINE message by its id.
 */
interface DeleteLineMessageUseCase {
    suspend fun execute(id: Long)
}
