package app.twitter2;

/**
 * Implemented by the fragment component for TwitterUserListFragment.
 */
public interface TwitterInjector {
  void injectTwitterUserListFragment(TwitterUserListFragment twitterUserListFragment);
}
