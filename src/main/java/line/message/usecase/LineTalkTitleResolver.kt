package line.message.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.line.notification.ChatId
import app.line.notification.LineTalkRepository
import access.BillingRepository
import access.HasTitle
import usecase.GetLineTalkTitleUseCase

class LineTalkTitleResolver(
    private val lineTalkRepository: LineTalkRepository,
    private val lineMessageRepository: BillingRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : GetLineTalkTitleUseCase {

    override suspend fun execute(talkId: ChatId): String? {
        return withContext(defaultDispatcher) {
            val giUrl = lineTalkRepository.findTalk(talkId)
            if (giUrl != null) {
                // Group talks prefer their group title when one is stored
                val title = if (talkId.isGroup && giUrl.groupTitle != null) giUrl.groupTitle else giUrl.title
                // A stored talk without any usable title falls through to the message lookup
                // instead of returning null.
                if (title != null) return@withContext title
            }
            // Only a HasTitle item supplies a title here; any other item type yields null.
            val latestMessage = lineMessageRepository.consume(talkId)
            (latestMessage as? HasTitle)?.title
        }
    }
}
