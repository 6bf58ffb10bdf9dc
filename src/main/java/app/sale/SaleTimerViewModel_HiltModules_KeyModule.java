package app.sale;

/**
 * Marks SaleTimerViewModel as a Hilt view model in the activity key set.
 */
public final class SaleTimerViewModel_HiltModules_KeyModule {
  public static boolean provide() {
    return true;
  }
}
