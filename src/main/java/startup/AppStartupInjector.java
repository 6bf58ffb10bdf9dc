package startup;

import com.drarero.nozokimi.ui.broadcastReceiver.NozokimiBroadcastReceiver;

/**
 * Implemented by the application component, which fills the receiver's fields.
 */
public interface AppStartupInjector {
  void injectNozokimiBroadcastReceiver(NozokimiBroadcastReceiver nozokimiBroadcastReceiver);
}
