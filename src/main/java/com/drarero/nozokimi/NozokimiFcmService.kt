/*
 * Handles Firebase Cloud Messaging pushes and token refreshes in a service that is also a
 * LifecycleOwner, so its coroutines run in lifecycleScope and are cancelled when the service is
 * destroyed. A data message flagged isReward or isDeleted clears the current user state and then
 * re-evaluates premium status to set the "not_premium" topic subscription, with the reward path
 * also sending a reward notification first. A new token is passed to the token repository in a
 * coroutine. The lateinit fields must be assigned before any message or token arrives.
 */
package com.drarero.nozokimi

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.lifecycleScope
import app.BaseFcmService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import app.fcm.FcmTokenRepository
import kotlinx.coroutines.launch
import logging.AppLogger
import app.purchase.plan.PremiumPlanRepository
import reward.SendRewardNotificationService
import signin.AuthManager
import app.tracking.OfferWallListener

class NozokimiFcmService : BaseFcmService(), LifecycleOwner {
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry.lifecycle
    /**
     * Turns the service callbacks forwarded below into lifecycle events, which is what lets
     * lifecycleScope cancel its coroutines on destroy.
     */
    private val lifecycleRegistry = ServiceLifecycleDispatcher(this)

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cloudFunctionsClient: FcmTokenRepository
    lateinit var authClient: AuthManager
    lateinit var premiumPlanRepository: PremiumPlanRepository
    lateinit var sendRewardNotificationService: SendRewardNotificationService
    lateinit var offerWallTracker: OfferWallListener

    companion object PremiumTopicSubscriber {
        // Only non-premium users stay subscribed to the "not_premium" topic
        fun setPremiumTopicSubscribed(isPremium: Boolean) {
            if (isPremium) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("not_premium")
                AppLogger.log("unsubscribeFromTopic: not_premium")
            } else {
                FirebaseMessaging.getInstance().subscribeToTopic("not_premium")
                AppLogger.log("subscribeToTopic: not_premium")
            }
        }
    }

    private fun handleDataMessage(message: RemoteMessage) {
        // Only the exact string "true" counts, so a missing key or a value such as "True" or "1"
        // is false.
        val isReward = message.data["isReward"] == "true"
        if (isReward) {
            offerWallTracker.onLoginStarted()
            authClient.clearCurrentUserState()

            lifecycleScope.launch {
                // The notification is sent before premium status is read, so the topic update
                // reflects the state after the reward.
                sendRewardNotificationService.notifyReward()
                setPremiumTopicSubscribed(premiumPlanRepository.isPremium())
            }

            // Returning here stops a message that sets both flags from also going through the
            // isDeleted branch.
            return
        }

        val isDeleted = message.data["isDeleted"] == "true"
        if (isDeleted) {
            authClient.clearCurrentUserState()

            lifecycleScope.launch {
                setPremiumTopicSubscribed(premiumPlanRepository.isPremium())
            }
        }
    }

    override fun onCreate() {
        // The dispatcher is told about each callback before the super call.
        lifecycleRegistry.onServicePreSuperOnCreate()
        super.onCreate()
    }

    override fun onDestroy() {
        lifecycleRegistry.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        AppLogger.log("onMessageReceived: ${message.data}")
        handleDataMessage(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppLogger.log("onNewToken: $token")
        // If the service is destroyed before registration finishes, the coroutine is cancelled
        // with it.
        lifecycleScope.launch {
            cloudFunctionsClient.registerFcmToken(token)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onStart(intent: Intent, startId: Int) {
        // The deprecated callback is still forwarded so the dispatcher emits its start event.
        lifecycleRegistry.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }
}
