/*
 * Bindable property ids, matched to their names by the mapper's BR lookup.
 */
package com.rentera.seed;

public class BR {
  public static final int _all = 0;

  public static final int producerVO = 1;
}
