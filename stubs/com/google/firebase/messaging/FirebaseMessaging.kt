// Stand-in for Firebase Cloud Messaging: no push ever arrives. The device token is made once per
// process and the subscribed topics are kept in memory.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val deviceToken = "standin-" + UUID.randomUUID()

    val topics: MutableSet<String> = mutableSetOf()

    val token: Task<String> get() = Tasks.forResult(deviceToken)

    fun subscribeToTopic(topic: String): Task<Void?> = Tasks.forResult<Void?>(null).also { topics += topic }

    fun unsubscribeFromTopic(topic: String): Task<Void?> = Tasks.forResult<Void?>(null).also { topics -= topic }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}

/** A received data message. */
class RemoteMessage(val data: Map<String, String>)

/** Base of the app's messaging service; with no push service nothing calls its callbacks. */
abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
