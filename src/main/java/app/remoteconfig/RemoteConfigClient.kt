/*
 * Exposes typed app settings read from the shared Firebase Remote Config instance. Each property
 * calls a getter on every access, so it returns whichever values are activated at that moment.
 * Numeric and boolean keys pass straight through. String keys are mapped to enums without regard
 * to case, turned into null when empty, or decoded as JSON into the nested data classes.
 * listenForUpdates activates newly fetched values before logging the changed keys, so the getters
 * only see new values once that activation completes.
 */
package app.remoteconfig

import logging.AppLogger
import app.model.OfferWallType
import app.model.UpdateType
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.time.Instant
import java.util.Date

/**
 * Remote Config 資料存取
 */
class RemoteConfigClient {
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * ignoreUnknownKeys lets the JSON payloads carry extra fields without failing to decode into
     * the data classes below.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Remote Config stores the value as a Long, and toInt narrows it, so a value outside Int range
     * wraps around instead of being clamped.
     */
    val nativeAdShowPercent: Int
        get() = remoteConfig.getLong("nativeAdShowPercent").toInt()

    val offerWallBannerShowPercent: Int
        get() = remoteConfig.getLong("offerWallBannerShowPercent").toInt()

    val nativeAdTimeoutMillis: Long
        get() = remoteConfig.getLong("nativeAdTimeoutMillis")

    val runningDaysThreshold: Long
        get() = remoteConfig.getLong("runningDaysThreshold")

    val launchCountThreshold: Long
        get() = remoteConfig.getLong("launchCountThreshold")

    val updateType: UpdateType?
        get() = remoteConfig.getString("updateType").let {
            UpdateType.parse(it)
        }

    val updateSuggestionHours: Long
        get() = remoteConfig.getLong("updateSuggestionHours")

    val showMediaInterstitialRatio: Long
        get() = remoteConfig.getLong("showMediaInterstitialRatio")

    val offerWallType: OfferWallType?
        get() = remoteConfig.getString("offerWallType").lowercase().let {
            when (it) {
                "skyfall" -> OfferWallType.Skyfall
                else -> null
            }
        }

    val skyfallPremiumBannerUrl: String?
        get() = remoteConfig.getString("skyfallPremiumBannerUrl").let {
            // This return leaves the whole getter, not just the let block, so an empty string
            // becomes null and any non-empty value is returned unchanged.
            if (it.isEmpty()) {
                return null
            }
            it
        }

    val skyfallUserBannerUrl: String?
        get() = remoteConfig.getString("skyfallUserBannerUrl").let {
            if (it.isEmpty()) {
                return null
            }
            it
        }

    /**
     * 開始監聽 Remote Config 變化
     */
    fun listenForUpdates() {
        remoteConfig.addOnConfigUpdateListener(
            object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    // The update only reports which keys changed. Logging waits in the completion
                    // listener because getValue returns the new values only after activate
                    // finishes.
                    remoteConfig.activate().addOnCompleteListener {
                        // 更新後要先 activate 才能有最新的 value
                        configUpdate.updatedKeys.forEach { key ->
                            val value = remoteConfig.getValue(key).asString()
                            AppLogger.timber.d("RemoteConfig updated key: $key, value: $value")
                        }
                    }
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    // Listener errors are only logged, so the getters keep returning the values
                    // that were activated last.
                    AppLogger.timber.e(error)
                }
            },
        )
    }

    val isShowLifetimePlan: Boolean
        get() = remoteConfig.getBoolean("showLifetimePlan")

    val isShowInAppReview: Boolean
        get() = remoteConfig.getBoolean("showInAppReview")

    val isShowCloseAdButton: Boolean
        get() = remoteConfig.getBoolean("showCloseAdButton")

    val isShowIgnoreBatteryOptimization: Boolean
        get() = remoteConfig.getBoolean("showIgnoreBatteryOptimization")

    val purchaseButtonText: String
        get() = remoteConfig.getString("purchaseButtonText")

    val flashSaleInfo: FlashSaleInfo?
        get() = remoteConfig.getString("flashSaleInfo").let {
            if (it.isEmpty()) {
                return null
            }
            // Malformed JSON, a missing field or an unparseable date throws during decoding, and
            // runCatching logs it so the getter returns null instead of throwing to callers.
            runCatching {
                json.decodeFromString<FlashSaleInfo>(it)
            }.onFailure {
                AppLogger.timber.e(it)
            }.getOrNull()
        }

    val isHideBannerWhenDrawerOpened: Boolean
        get() = remoteConfig.getBoolean("hideBannerWhenDrawerOpened")

    val welcomeSaleInfo: WelcomeSaleInfo?
        get() = remoteConfig.getString("welcomeSaleInfo").let {
            if (it.isEmpty()) {
                return null
            }
            runCatching {
                json.decodeFromString<WelcomeSaleInfo>(it)
            }.onFailure {
                AppLogger.timber.e(it)
            }.getOrNull()
        }

    val welcomeSaleReminderInfo: WelcomeSaleReminderInfo?
        get() = remoteConfig.getString("welcomeSaleReminderInfo").let {
            if (it.isEmpty()) {
                return null
            }
            runCatching {
                json.decodeFromString<WelcomeSaleReminderInfo>(it)
            }.onFailure {
                AppLogger.timber.e(it)
            }.getOrNull()
        }

    val welcomeSalePromotionType: WelcomeSalePromotionType?
        get() = remoteConfig.getString("welcomeSalePromotionType").lowercase().let {
            when (it) {
                "stay" -> WelcomeSalePromotionType.Stay
                "direct" -> WelcomeSalePromotionType.Direct
                else -> null
            }
        }

    enum class WelcomeSalePromotionType {
        Direct,
        Stay,
    }

    @Serializable
    data class FlashSaleInfo(
        val title: String,
        val offeringId: String,
        val startsAt: String,
        val endsAt: String,
    ) {
        /**
         * Both dates are computed with Instant.parse when the object is built, so a startsAt or
         * endsAt that is not an ISO-8601 instant makes decoding the whole FlashSaleInfo fail, and
         * the getter returns null.
         */
        @Contextual
        val startsAtAsDate: Date = Date.from(Instant.parse(startsAt))

        @Contextual
        val endsAtAsDate: Date = Date.from(Instant.parse(endsAt))
    }

    @Serializable
    data class WelcomeSaleInfo(
        val title: String,
        val offeringId: String,
        val durationHours: Int,
    )

    @Serializable
    data class WelcomeSaleReminderInfo(
        val title: String,
        val content: String,
        val remainingHours: Int,
    )
}
