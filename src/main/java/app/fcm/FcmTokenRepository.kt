/*
 * Registers the device's push token with the callable cloud function "registerFcmToken" for the
 * signed-in user, and asks the "transferUser" function to move data from another user id.
 * Registration stops early when there is no uid, or when prefs already hold the same token for
 * that uid. Both calls log failures instead of throwing.
 */
package app.fcm

import app.AppPrefs
import logging.AppLogger
import app.model.OfferWallType
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.functions
import kotlinx.coroutines.tasks.await

class FcmTokenRepository(
    private val appPrefs: AppPrefs,
    private val firebaseAuth: FirebaseAuth,
) {
    private val functions = Firebase.functions

    suspend fun registerFcmToken(token: String, offerWallType: OfferWallType? = null) {
        AppLogger.info("registerFcmTokenIfNotSent called, token: $token")

        val uid = firebaseAuth.uid
        if (uid == null) {
            AppLogger.info("uid is null")
            return
        }

        val sentToken = appPrefs.getSentFcmToken(uid)
        if (sentToken == token) {
            AppLogger.info("already sent token: $token")
            return
        }

        // The offer wall type is sent as its lowercase enum name, and only when it is non-null.
        val data = mutableMapOf("token" to token).apply {
            offerWallType?.let { put("offerWallType", offerWallType.name.lowercase()) }
        }

        runCatching {
            functions.getHttpsCallable("registerFcmToken").call(data).await()
        }.onSuccess {
            AppLogger.info(
                "registerFcmToken succeeded: ${it.data}, offerWallType: ${
                    offerWallType.toString().lowercase()
                }"
            )

            // The token is stored only after the call succeeds, so a failed call is retried on the
            // next registration.
            appPrefs.setSentFcmToken(uid, token)
        }.onFailure {
            AppLogger.error(it)
        }
    }

    suspend fun transferUser(fromUserId: String) {
        AppLogger.info("transferUser called, fromUserId: $fromUserId")

        val data = mapOf("fromUserId" to fromUserId)

        runCatching {
            functions.getHttpsCallable("transferUser").call(data).await()
        }.onSuccess {
            AppLogger.info("transferUser succeeded: ${it.data}")
        }.onFailure {
            AppLogger.error(it)
        }
    }
}
