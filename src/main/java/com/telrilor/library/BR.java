/*
 * Data-binding variable ids that DataBinderMapperImpl turns back into names.
 */
package com.telrilor.library;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
