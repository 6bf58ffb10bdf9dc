package app.ads;

/**
 * Marks BannerAdViewModel as a Hilt view model in the activity key set.
 */
public final class BannerAdViewModel_HiltModules_KeyModule {
  public static boolean provide() {
    return true;
  }
}
