package app.sale;

/**
 * Name of the view model class the screens ask for, the key of its map entry.
 */
public final class SaleTimerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "app.sale.SaleTimerViewModel";
}
