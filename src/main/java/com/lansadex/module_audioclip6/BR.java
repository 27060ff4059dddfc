/*
 * Integer ids of data-binding variables, matched by name in DataBinderMapperImpl.
 */
package com.lansadex.module_audioclip6;

public class BR {
  public static final int _all = 0;

  public static final int entity = 1;

  public static final int song = 2;
}
