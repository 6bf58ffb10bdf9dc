package app.twitteruser;

/**
 * Marks TwitterUserListViewModel as a Hilt view model in the activity key set.
 */
public final class TwitterUserListViewModel_HiltModules_KeyModule {
  public static boolean provide() {
    return true;
  }
}
