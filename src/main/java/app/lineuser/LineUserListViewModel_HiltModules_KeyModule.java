package app.lineuser;

/**
 * Marks LineUserListViewModel as a Hilt view model in the activity key set.
 */
public final class LineUserListViewModel_HiltModules_KeyModule {
  public static boolean provide() {
    return true;
  }
}
