package app.orcauser;

/**
 * Marks OrcaUserListViewModel as a Hilt view model in the activity key set.
 */
public final class OrcaUserListViewModel_HiltModules_KeyModule {
  public static boolean provide() {
    return true;
  }
}
