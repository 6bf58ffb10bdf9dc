package app.feed

/**
 * Deletes every stored LINE message.
 */
interface DeleteAllLineTalkUseCase {
    suspend operator fun invoke()
}
