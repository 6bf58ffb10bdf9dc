/*
 * Reads claims from the signed-in user's ID token through a single cache kept in the companion
 * object and shared by every session. fetchTokenWithCache either serves an entry younger than ten
 * minutes or force-refreshes the token from the network. It does this under a mutex, so concurrent
 * callers wait rather than fetch twice. readExpiryDate and readOfferWallType each pick one claim
 * from that result, and isTokenValid builds on the expiry date. clearCachedToken drops the entry
 * so the next read goes remote.
 */
package app.auth

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import logging.AppLogger
import app.model.OfferWallType
import java.util.Date

sealed interface UserSession {
    val user: FirebaseUser
    val isAnonymous: Boolean
        get() = this is LoginState.AnonymousLogin
    val uid: String
        get() = user.uid

    suspend fun isTokenValid(): Boolean = checkTokenValid(this)
    suspend fun getExpiryDate(): Date? = readExpiryDate(this)
    suspend fun getOfferWallType(): OfferWallType? = readOfferWallType(this)
    fun clearCachedToken() {
        cachedToken = null
    }

    companion object {
        private var cachedToken: Pair<Date, GetTokenResult?>? = null
        private val mutex: Mutex = Mutex()

        private suspend fun UserSession.fetchTokenWithCache(): GetTokenResult? {
            mutex.withLock {
                val now = Date()
                // 10分以内のキャッシュがあれば、それを返す
                if (cachedToken != null && now.time - cachedToken!!.first.time <= 10 * 60 * 1000) {
                    AppLogger.d("Return from cache: $cachedToken")
                    return cachedToken!!.second
                }

                // キャッシュがなければ、ネットワークから取得を試みる
                val result = runCatching { this.user.getIdToken(true).await() }
                result.onSuccess {
                    AppLogger.d("Return from remote: $it")
                }
                result.onFailure {
                    AppLogger.e(it)
                }

                // 失敗時もnullとしてキャッシュする
                cachedToken = Pair(now, result.getOrNull())

                return result.getOrNull()
            }
        }

        private suspend fun readOfferWallType(session: UserSession): OfferWallType? {
            return session.fetchTokenWithCache()
                ?.claims
                ?.get("offerWallType")
                ?.let { it as? String }
                ?.lowercase()
                ?.let {
                    // The claim is lowercased first, so "SKYFALL" also matches. Both recognised
                    // strings map to Skyfall, and any other value or a non-string claim gives
                    // null.
                    when (it) {
                        "gmo" -> OfferWallType.Skyfall
                        "skyfall" -> OfferWallType.Skyfall
                        else -> null
                    }
                }
        }

        private suspend fun readExpiryDate(session: UserSession): Date? {
            return session.fetchTokenWithCache()
                ?.claims
                ?.get("expiredAtMillis")
                ?.let { it as? Long }
                ?.let { Date(it) }
        }

        private suspend fun checkTokenValid(session: UserSession): Boolean {
            val expiryDate = session.getExpiryDate()
            // A missing expiry claim or a failed fetch counts as invalid.
            return expiryDate != null && expiryDate > Date()
        }
    }
}
