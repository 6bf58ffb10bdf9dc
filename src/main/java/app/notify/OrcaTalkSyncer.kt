/*
 * Saves an incoming notification as a message, then updates the talk entry for its thread. It
 * stores the message first, reads the current entry for the thread tag, and builds the new entry
 * from the notification and that entry with MessageMapper. It then saves the result, with every
 * step run in order on the injected dispatcher.
 */
package app.notify

import app.notify.orca.MessageStore
import app.notify.orca.OrcaNotification
import app.notify.orca.OrcaTalkRepository
import app.orca.repo.MessageMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.orca.SaveOrcaMessageUseCase

class OrcaTalkSyncer(
    private val orcaMessageRepository: MessageStore,
    private val orcaTalkRepository: OrcaTalkRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : SaveOrcaMessageUseCase {

    override suspend fun syncOrcaTalk(notification: OrcaNotification) {
        withContext(defaultDispatcher) {
            orcaMessageRepository.store(notification)
            // The stored entry is read before the save, so the mapper gets the state from before
            // this notification.
            val latestMessage = orcaTalkRepository.fetchEntry(notification.threadTag)
            val orcaMessage = MessageMapper.fromNotification(notification, latestMessage)
            orcaTalkRepository.save(orcaMessage)
        }
    }
}
