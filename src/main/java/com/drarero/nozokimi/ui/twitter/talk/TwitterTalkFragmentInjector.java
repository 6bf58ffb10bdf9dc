package com.drarero.nozokimi.ui.twitter.talk;

/**
 * Implemented by the fragment component for TwitterTalkFragment.
 */
public interface TwitterTalkFragmentInjector {
  void injectTwitterTalkFragment(TwitterTalkFragment twitterTalkFragment);
}
