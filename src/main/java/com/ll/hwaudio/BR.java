/*
 * Integer ids, from zero, for the data-binding variables its layouts declare.
 */
package com.ll.hwaudio;

public class BR {
  public static final int _all = 0;

  public static final int entity = 1;

  public static final int song = 2;
}
