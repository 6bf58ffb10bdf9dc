/*
 * Produces the displayed recent-message list as a flow by joining three store flows: recent
 * messages, thread icons and talks. Whenever any of them emits, every recent message is paired
 * with the icon and the group talk that share its thread tag, then mapped through
 * RecentMessageMapper. All of this joining runs on the injected dispatcher.
 */
package usecase.recentmessage

import app.notify.orca.OrcaIconRepository
import app.notify.orca.OrcaTalkRepository
import app.notify.orca.RecentMessageStore
import domain.RecentMessage
import app.orca.usecase.RecentMessageListUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class RecentMessageListLoader(
    private val orcaRecentMessageRepository: RecentMessageStore,
    private val orcaIconRepository: OrcaIconRepository,
    private val orcaTalkRepository: OrcaTalkRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : RecentMessageListUseCase {
    override fun execute(): Flow<List<RecentMessage>> {
        // combine first emits only after all three flows have emitted once, then again on each
        // later emission of any of them, using the latest value of each.
        return combine(
            orcaRecentMessageRepository.findAll(),
            orcaIconRepository.findAll(),
            orcaTalkRepository.findAll(),
        ) { recentMessages, orcaIcons, orcaTalks ->
            recentMessages.map { recentMessage ->
                val orcaIcon = orcaIcons.find {
                    // find keeps the first match; a message with no matching icon gets null.
                    it.orcaThreadTag == recentMessage.orcaThreadTag
                }
                // Only group talks provide a display name
                val orcaTalk = orcaTalks.find {
                    it.orcaThreadTag.isGroup() && it.orcaThreadTag == recentMessage.orcaThreadTag
                }
                // A null talk makes the mapper fall back to the message's own title.
                RecentMessageMapper.mapRecentMessage(recentMessage, orcaIcon, orcaTalk)
            }
        }.flowOn(defaultDispatcher)
    }
}
