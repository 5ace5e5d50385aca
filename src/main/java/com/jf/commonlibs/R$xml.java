/*
 * Holds ids for three XML resources, with type byte 0x12 and entries 1, 4 and 5.
 */
package com.jf.commonlibs;

public final class R$xml {

  public static final int cmgamesdk_file_paths = 0x7f120001;

  public static final int sigmob_provider_paths = 0x7f120004;

  public static final int ym_file_paths = 0x7f120005;
}
