/*
 * Each static setter writes one dependency straight into a receiver field, so those fields must be
 * reachable from this package; injectClient is the one filling workManager.
 */
package app.receiver;

import androidx.work.WorkManager;
import app.AppPrefs;
import com.drarero.nozokimi.ui.broadcastReceiver.NozokimiBroadcastReceiver;

/**
 * Field setters the application component uses to inject a NozokimiBroadcastReceiver.
 */
public final class NozokimiBroadcastReceiver_MembersInjector {
  public static void injectAppPrefs(NozokimiBroadcastReceiver instance, AppPrefs value) {
    instance.appPrefs = value;
  }

  public static void injectClient(NozokimiBroadcastReceiver instance, WorkManager value) {
    instance.workManager = value;
  }
}
