package com.drarero.nozokimi.ui.twitter.talk;

/**
 * Marks TwitterTalkViewModel as a Hilt view model in the activity key set.
 */
public final class TwitterTalkViewModel_HiltModules_KeyModule {
  public static boolean provide() {
    return true;
  }
}
