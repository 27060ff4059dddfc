package com.zenvatro.lib_audio_track;

/**
 * Binding resource ids of this module.
 */
public class BR {
  /**
   * Id 0 is the one the mapper's BR lookup reports as "_all".
   */
  public static final int _all = 0;

  public static final int entity = 1;

  public static final int song = 2;
}
