package app.lineuser;

import app.remoteconfig.RemoteConfigClient;
import chat.linetalk.LineUserListFragment;

/**
 * Field setter the component uses to inject a LineUserListFragment.
 */
public final class LineUserListFragment_MembersInjector {
  public static void injectRemoteConfigClient(LineUserListFragment instance, RemoteConfigClient value) {
    instance.remoteConfigClient = value;
  }
}
