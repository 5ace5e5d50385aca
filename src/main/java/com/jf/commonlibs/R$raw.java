/*
 * Holds the one raw resource id, with type byte 0x0e and entry 0.
 */
package com.jf.commonlibs;

public final class R$raw {

  public static final int kfmt = 0x7f0e0000;
}
