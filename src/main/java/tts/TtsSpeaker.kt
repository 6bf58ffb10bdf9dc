/*
 * Wraps a TextToSpeech engine that is built at construction with this object as its init listener,
 * so onInit sets the default locale once the engine is ready. speakResource and speakAnnouncements
 * both queue text through speak with QUEUE_ADD. speakResource first checks media volume and locale
 * support and throws the matching PremiumError. speakAnnouncements speaks only for premium users
 * who have TTS enabled in AppPrefs. shutdownTts stops and releases the engine.
 */
package tts

import android.content.Context
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import androidx.annotation.StringRes
import app.AppPrefs
import logging.AppLogger
import app.notification.StatusBarNotificationData
import app.purchase.plan.PremiumPlanRepository
import app.tracking.PremiumListener
import com.drarero.nozokimi.ui.premium.PremiumError
import com.drarero.nozokimi.ui.voiceOver.VoiceOverNotificationService
import java.util.Locale

class TtsSpeaker(
    private val context: Context,
    private val appPrefs: AppPrefs,
    private val premiumPlans: PremiumPlanRepository,
    private val premiumTracker: PremiumListener
) : TextToSpeech.OnInitListener {

    private val tts = TextToSpeech(context, this)
    private val audioManager by lazy {
        context.getSystemService(AudioManager::class.java)
    }
    private val musicVolume get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    /**
     * Only results above zero count as supported. For example, LANG_COUNTRY_AVAILABLE (1) passes,
     * but a language-only match, LANG_AVAILABLE (0), fails.
     */
    fun isLocaleSupported(): Boolean = tts.isLanguageAvailable(Locale.getDefault()) > 0

    val isSilent: Boolean get() = musicVolume == 0

    fun shutdownTts() {
        tts.stop()
        tts.shutdown()
    }

    @Throws(PremiumError.DeviceVolumeIsZero::class, PremiumError.NotAvailableLanguage::class)
    fun speakResource(@StringRes id: Int) {
        // The method returns quietly while an utterance is playing. A zero volume is reported
        // before an unsupported language.
        if (tts.isSpeaking) return
        if (musicVolume == 0) throw PremiumError.DeviceVolumeIsZero
        if (!isLocaleSupported()) throw PremiumError.NotAvailableLanguage

        val text = context.getString(id)
        speak(text)
    }

    private fun speak(text: String) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, null)
    }

    suspend fun speakAnnouncements(notification: StatusBarNotificationData): Boolean {
        val isSubscribing = premiumPlans.isPremium()
        if (isSubscribing.not()) return false
        if (appPrefs.isTtsEnabled().not()) return false
        // The tracker is notified before the title and text are checked, so it counts even when
        // both are null.
        premiumTracker.onMessageSpoken()
        notification.title?.let {
            speak(it)
        }
        notification.text?.let {
            speak(it)
        }
        // True only when the voice-over service is not running. The early returns above also give
        // false.
        return VoiceOverNotificationService.isRunning.not()
    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            AppLogger.error("Failed to initialize TextToSpeech")
            return
        }
        val locale = Locale.getDefault()
        if (isLocaleSupported()) {
            tts.language = locale
        } else {
            AppLogger.error("TextToSpeech locale is not available: $locale")
        }
    }
}
