/*
 * Maps bindable property names to the int ids passed to notifyPropertyChanged; e.g.
 * ColorSettingsViewModel.setGravity raises 8, which is gravity here. _all, 0, stands for every
 * property at once.
 */
package com.valraro.makeyourbook;

/** The data-binding compiler's BR class: the ids the bindings use as literals. */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int article = 2;

  public static final int author = 3;

  public static final int book = 4;

  public static final int presenter = 5;

  public static final int quoteViewModel = 6;

  public static final int quote = 7;

  public static final int gravity = 8;

  public static final int alphaComponent = 9;

  public static final int colorComponent = 10;

  public static final int fontSizeIndex = 11;

  public static final int progress = 12;

  public static final int viewModel = 13;
}
