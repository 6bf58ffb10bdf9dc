/*
 * Streams, as a Flow, the stored Twitter messages under one notification title.
 */
package usecase

import app.twitter3.NotificationTitle
import app.twitter3.TwitterMessage
import kotlinx.coroutines.flow.Flow

interface GetTwitterMessageListUseCase {
    fun execute(title: NotificationTitle): Flow<List<TwitterMessage>>
}
