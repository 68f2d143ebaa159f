/*
 * Assigns integer keys to bindable variable names. _all takes 0 and each named property takes the
 * next integer from 1 to 8.
 */
package com.ch999.bid.easybuy;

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
