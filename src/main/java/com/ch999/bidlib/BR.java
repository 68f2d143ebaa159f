/*
 * Holds integer ids 0 to 8 for bindable property names; the mapper's reverse table must turn each
 * id back into the same name, so the two change together.
 */
package com.ch999.bidlib;

public class BR {
  public static final int _all = 0;

  public static final int brand = 1;

  public static final int event = 2;

  public static final int onCheckedChangeListener = 3;

  public static final int onClickListener = 4;

  public static final int pic = 5;

  public static final int position = 6;

  public static final int product = 7;

  public static final int sku = 8;
}
