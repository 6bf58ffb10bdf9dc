/*
 * Builds a live list of recent messages by combining the message and icon streams, attaching to
 * each message its title-matched icon, and runs the upstream work on the given dispatcher.
 */
package app.twitter.messages

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import app.twitter3.TwitterIconRepository
import app.twitter.TwitterRecentRepository
import usecase.GetTwitterRecentMessageListUseCase
import usecase.TwitterRecentMessageModel

class TwitterRecentMessagesUseCase(
    private val recentMessageRepository: TwitterRecentRepository,
    private val iconRepository: TwitterIconRepository,
    private val dispatcher: CoroutineDispatcher,
) : GetTwitterRecentMessageListUseCase {
    override fun execute(): Flow<List<TwitterRecentMessageModel>> {
        // combine emits only after both flows have emitted once, then re-emits the whole mapped
        // list whenever either side emits; a message with no matching icon gets a null icon.
        return combine(
            recentMessageRepository.findAll(),
            iconRepository.findAll()
        ) { recentMessages, iconMessages ->
            // Pair each recent message with the first icon whose title matches
            recentMessages.map {
                TwitterRecentMessageMapper.map(
                    it,
                    iconMessages.find { twitterIconMessage ->
                        twitterIconMessage.title == it.title
                    }
                )
            }
        }
            .flowOn(dispatcher)
    }
}
