/*
 * Stores a notification's large icon with its thread tag and post time in the icon repository.
 * Building the icon and saving it both run on the injected dispatcher.
 */
package app.notify

import android.content.Context
import app.notify.orca.OrcaIcon
import app.notify.orca.OrcaIconRepository
import app.notify.orca.OrcaNotification
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.orca.SaveOrcaIconUseCase

class OrcaIconSyncer(
    private val context: Context,
    private val orcaIconRepository: OrcaIconRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : SaveOrcaIconUseCase {

    override suspend fun syncOrcaIcon(notification: OrcaNotification) {
        // The call suspends until the repository save inside this block has returned.
        withContext(defaultDispatcher) {
            val icon = OrcaIcon(
                notification.threadTag,
                notification.postTime,
                notification.getLargeIcon(context)
            )
            orcaIconRepository.save(icon)
        }
    }
}
