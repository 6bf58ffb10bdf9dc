package reward

/**
 * Posts the offer-wall reward notification; the FCM service calls it for a reward message.
 */
interface SendRewardNotificationService {
    suspend fun notifyReward()
}
