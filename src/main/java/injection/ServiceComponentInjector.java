package injection;

import com.drarero.nozokimi.ui.voiceOver.VoiceOverNotificationService;

/**
 * Implemented by the service component for VoiceOverNotificationService.
 */
public interface ServiceComponentInjector {
  void injectVoiceOverNotificationService(VoiceOverNotificationService voiceOverNotificationService);
}
