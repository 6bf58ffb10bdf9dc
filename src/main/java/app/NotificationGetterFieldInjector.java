/*
 * Static setters that assign each dependency straight onto a field of NotificationGetterService.
 * Each method takes the target instance and one value and writes it without checks, so a null is
 * stored as given. Because they write across packages, the target fields must be public and
 * non-final. Field names follow the parameter names, not the value types; for example, talkHandler
 * holds AppPrefs and voiceHandler holds an AnalyticsEventLogger.
 */
package app;

import androidx.work.WorkManager;

import app.tracking.TalkListener;

import com.drarero.nozokimi.NotificationGetterService;

import usecase.line.CancelLineNotificationUseCase;
import usecase.line.SaveLineIconUseCase;
import usecase.line.SaveLineMessageUseCase;
import usecase.line.ValidateDuplicatedLineMessageUseCase;
import notifier.NewArrivalNotifier;
import usecase.orca.CancelOrcaNotificationUseCase;
import usecase.orca.SaveOrcaIconUseCase;
import usecase.orca.SaveOrcaMessageUseCase;
import usecase.twitter.CancelTwitterNotificationUseCase;
import usecase.twitter.SaveTwitterIconUseCase;
import usecase.twitter.SaveTwitterMessageUseCase;
import tts.TtsSpeaker;

/**
 * Field setters used by the generated component to inject a {@link NotificationGetterService}.
 */
public abstract class NotificationGetterFieldInjector {
  public static void injectTalkHandler(NotificationGetterService instance, AppPrefs talkHandler) {
    instance.talkHandler = talkHandler;
  }

  public static void injectEventListener(NotificationGetterService instance,
      TalkListener eventListener) {
    instance.eventListener = eventListener;
  }

  /**
   * settingsStore, accountStore and syncScheduler hold the notification-cancel use cases from the
   * line, orca and twitter packages, in that order.
   */
  public static void injectSettingsStore(NotificationGetterService instance,
      CancelLineNotificationUseCase settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void injectAccountStore(NotificationGetterService instance,
      CancelOrcaNotificationUseCase accountStore) {
    instance.accountStore = accountStore;
  }

  public static void injectSyncScheduler(NotificationGetterService instance,
      CancelTwitterNotificationUseCase syncScheduler) {
    instance.syncScheduler = syncScheduler;
  }

  public static void injectVoiceHandler(NotificationGetterService instance,
      AnalyticsEventLogger voiceHandler) {
    instance.voiceHandler = voiceHandler;
  }

  /**
   * messageFilter and messageReader take the icon and message save use cases from the line
   * package; notifier and replyHandler, then clock and formatter, take the same pair from orca and
   * twitter.
   */
  public static void injectMessageFilter(NotificationGetterService instance,
      SaveLineIconUseCase messageFilter) {
    instance.messageFilter = messageFilter;
  }

  public static void injectMessageReader(NotificationGetterService instance,
      SaveLineMessageUseCase messageReader) {
    instance.messageReader = messageReader;
  }

  public static void injectNotifier(NotificationGetterService instance,
      SaveOrcaIconUseCase notifier) {
    instance.notifier = notifier;
  }

  public static void injectReplyHandler(NotificationGetterService instance,
      SaveOrcaMessageUseCase replyHandler) {
    instance.replyHandler = replyHandler;
  }

  public static void injectClock(NotificationGetterService instance, SaveTwitterIconUseCase clock) {
    instance.clock = clock;
  }

  public static void injectFormatter(NotificationGetterService instance,
      SaveTwitterMessageUseCase formatter) {
    instance.formatter = formatter;
  }

  /**
   * repository, cache and preferences are three separate fields that each take a
   * NewArrivalNotifier; setting one leaves the other two unchanged.
   */
  public static void injectRepository(NotificationGetterService instance,
      NewArrivalNotifier repository) {
    instance.repository = repository;
  }

  public static void injectCache(NotificationGetterService instance, NewArrivalNotifier cache) {
    instance.cache = cache;
  }

  public static void injectPreferences(NotificationGetterService instance,
      NewArrivalNotifier preferences) {
    instance.preferences = preferences;
  }

  /**
   * logger receives the TtsSpeaker.
   */
  public static void injectLogger(NotificationGetterService instance, TtsSpeaker logger) {
    instance.logger = logger;
  }

  /**
   * worker holds a ValidateDuplicatedLineMessageUseCase, while the WorkManager goes to bridge.
   */
  public static void injectWorker(NotificationGetterService instance,
      ValidateDuplicatedLineMessageUseCase worker) {
    instance.worker = worker;
  }

  public static void injectBridge(NotificationGetterService instance, WorkManager bridge) {
    instance.bridge = bridge;
  }
}
