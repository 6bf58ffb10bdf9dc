package app.ads;

/**
 * Name of the view model class the screens ask for, the key of its map entry.
 */
public final class BannerAdViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ads.BannerAdViewModel";
}
