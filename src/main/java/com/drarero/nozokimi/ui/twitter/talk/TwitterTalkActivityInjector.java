package com.drarero.nozokimi.ui.twitter.talk;

/**
 * Implemented by the activity component for TwitterTalkActivity.
 */
public interface TwitterTalkActivityInjector {
  void injectTwitterTalkActivity(TwitterTalkActivity twitterTalkActivity);
}
