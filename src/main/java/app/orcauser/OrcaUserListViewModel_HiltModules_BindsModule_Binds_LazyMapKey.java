package app.orcauser;

/**
 * Name of the view model class the screens ask for, the key of its map entry.
 */
public final class OrcaUserListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "app.orca.talk.OrcaTalkViewModel";
}
