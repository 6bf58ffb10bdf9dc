package com.drarero.nozokimi;

/**
 * Ids of the layout variables, as the bindings pass them to notifyPropertyChanged and setVariable.
 * A list row's variable (item, model or viewModel) is 1; a screen's viewModel or model is 7.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int isPremium = 2;

  public static final int progress = 3;

  public static final int nativeAd = 4;

  public static final int enabled = 5;

  public static final int label = 6;

  public static final int viewModel = 7;
}
