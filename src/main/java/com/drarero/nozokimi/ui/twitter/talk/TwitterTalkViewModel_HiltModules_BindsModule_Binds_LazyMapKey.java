package com.drarero.nozokimi.ui.twitter.talk;

/**
 * Name of the view model class the screens ask for, the key of its map entry.
 */
public final class TwitterTalkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.drarero.nozokimi.ui.twitter.talk.TalkViewModel";
}
