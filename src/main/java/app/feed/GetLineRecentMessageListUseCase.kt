package app.feed

import kotlinx.coroutines.flow.Flow

/**
 * The LINE chat list: one row per chat, with a native ad at [position] or the offer wall on top
 * when they apply.
 */
interface GetLineRecentMessageListUseCase {
    suspend operator fun invoke(position: Int): Flow<List<FeedItem>>
}
