package sale

/**
 * Posts the welcome-sale reminder notification; the reminder worker calls it.
 */
interface SendWelcomeSaleReminderNotificationService {
    suspend fun notifyWelcomeSale()
}
