package app.lineuser;

/**
 * Name of the view model class the screens ask for, the key of its map entry.
 */
public final class LineUserListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "chat.linetalk.LineTalkViewModel";
}
