/*
 * Turns each posted or removed status-bar notification into parsed message data and handles it off
 * the callback thread. Both callbacks parse on the spot and drop anything the parser does not
 * recognise. They then launch onto a background scope, where one mutex runs the handlers one after
 * another and a failure is logged instead of escaping. onPosted routes each notification by type
 * to that app's save, icon, notify and listener steps, then logs and speaks; onRemoved routes it
 * to the matching cancel use case. onDestroy cancels pending work and shuts the speaker down.
 */
package com.drarero.nozokimi

import android.service.notification.StatusBarNotification
import app.AnalyticsEventLogger
import app.AppPrefs
import app.BaseNotificationService
import app.line.notification.LineNotification
import app.notification.MessagingApp
import app.notification.StatusBarNotificationData
import app.notify.orca.OrcaNotification
import app.tracking.TalkListener
import app.twitter3.NotificationParser
import app.twitter3.TwitterNotification
import androidx.work.WorkManager
import com.drarero.nozokimi.worker.VoiceOverNotificationServiceWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AppLogger
import notifier.NewArrivalNotifier
import tts.TtsSpeaker
import usecase.line.CancelLineNotificationUseCase
import usecase.line.SaveLineIconUseCase
import usecase.line.SaveLineMessageUseCase
import usecase.line.ValidateDuplicatedLineMessageUseCase
import usecase.orca.CancelOrcaNotificationUseCase
import usecase.orca.SaveOrcaIconUseCase
import usecase.orca.SaveOrcaMessageUseCase
import usecase.twitter.CancelTwitterNotificationUseCase
import usecase.twitter.SaveTwitterIconUseCase
import usecase.twitter.SaveTwitterMessageUseCase

/**
 * Reads the notifications of LINE, Messenger and Twitter: saves each message and icon, re-posts
 * it as the app's own notification and reads it aloud when voice-over is on. When the original
 * notification goes away, the filters remove the app's copy (auto-remove, premium).
 * The fields are set by NotificationGetterFieldInjector; their names follow that file, not their
 * types.
 */
class NotificationGetterService : BaseNotificationService() {
    /**
     * Holds the per-app switches that onPosted checks before handling LINE, Messenger or Twitter.
     */
    lateinit var talkHandler: AppPrefs
    lateinit var eventListener: TalkListener
    /**
     * The LINE, Messenger and Twitter cancel use cases, in that order; only onRemoved calls them.
     */
    lateinit var settingsStore: CancelLineNotificationUseCase
    lateinit var accountStore: CancelOrcaNotificationUseCase
    lateinit var syncScheduler: CancelTwitterNotificationUseCase
    lateinit var voiceHandler: AnalyticsEventLogger
    lateinit var messageFilter: SaveLineIconUseCase
    lateinit var messageReader: SaveLineMessageUseCase
    lateinit var notifier: SaveOrcaIconUseCase
    lateinit var replyHandler: SaveOrcaMessageUseCase
    lateinit var clock: SaveTwitterIconUseCase
    lateinit var formatter: SaveTwitterMessageUseCase

    /** LINE's notifier (app.linenotify.NewArrivalNotifier). */
    lateinit var repository: NewArrivalNotifier

    /** Messenger's notifier (app.notify.OrcaMessageNotifier). */
    lateinit var cache: NewArrivalNotifier

    /** Twitter's notifier (app.twitter.TwitterNotificationSender). */
    lateinit var preferences: NewArrivalNotifier
    lateinit var logger: TtsSpeaker
    /**
     * Only the LINE branch uses this duplicate check.
     */
    lateinit var worker: ValidateDuplicatedLineMessageUseCase
    lateinit var bridge: WorkManager

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and Dispatchers.Default
     * moves the work off the thread that delivers the listener callbacks.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** One notification at a time, in posting order: the duplicate check reads the last save. */
    private val mutex = Mutex()

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // A null result means a notification this service does not handle, so nothing is launched.
        val notification = NotificationParser.parse(this, sbn) ?: return
        // runCatching turns a failure of one notification into a log entry, so the error neither
        // escapes the coroutine nor stops later notifications.
        scope.launch { mutex.withLock { runCatching { onPosted(notification) }.onFailure { AppLogger.e(it) } } }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        val notification = NotificationParser.parse(this, sbn) ?: return
        scope.launch { mutex.withLock { runCatching { onRemoved(notification) }.onFailure { AppLogger.e(it) } } }
    }

    suspend fun onPosted(notification: StatusBarNotificationData) {
        when (notification) {
            is LineNotification -> {
                // A disabled LINE source or an already saved message returns from onPosted
                // entirely, so the logging and speech after the when are skipped as well.
                if (!talkHandler.isEnabledLine || worker.isDuplicated(notification)) return
                messageReader.syncLineTalk(notification)
                messageFilter.saveLineIcon(notification)
                repository.notifyNewArrival(notification)
                eventListener.onDataReceived(MessagingApp.Line)
            }
            is OrcaNotification -> {
                // Messenger and Twitter have no duplicate check; only their app switch gates them.
                if (!talkHandler.isEnabledOrca) return
                replyHandler.syncOrcaTalk(notification)
                notifier.syncOrcaIcon(notification)
                cache.notifyNewArrival(notification)
                eventListener.onDataReceived(MessagingApp.Messenger)
            }
            is TwitterNotification -> {
                if (!talkHandler.isEnabledTwitter) return
                formatter.syncMessage(notification)
                clock.syncIcon(notification)
                preferences.notifyNewArrival(notification)
                eventListener.onDataReceived(MessagingApp.Twitter)
            }
            // Nothing keeps or shows Instagram messages.
            else -> return
        }
        // Reached only when one of the three branches ran to its end.
        voiceHandler.logFirstMessageReceived()
        // True when it spoke and the voice-over service is not running yet.
        if (logger.speakAnnouncements(notification)) {
            VoiceOverNotificationServiceWorker.enqueue(bridge, true)
        }
    }

    suspend fun onRemoved(notification: StatusBarNotificationData) {
        // Each app's copy is found by a different key: LINE by chat id, Messenger by thread tag,
        // Twitter by title. Any other type matches no branch and has no effect.
        when (notification) {
            is LineNotification -> settingsStore.updatePremiumNotification(notification.chatId)
            is OrcaNotification -> accountStore.updatePremiumNotification(notification.threadTag)
            is TwitterNotification -> syncScheduler.updatePremiumNotification(notification.getTitle2())
        }
    }

    override fun onDestroy() {
        // Cancelling first keeps queued handlers from starting after the speaker is shut down.
        scope.cancel()
        logger.shutdownTts()
        super.onDestroy()
    }
}
