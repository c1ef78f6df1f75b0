/*
 * Holds a single raw resource ID, with type byte 0x10 and entry 0.
 */
package com.melsanor.sophon;

public final class R$raw {
  public static final int mobpush_sound = 0x7f100000;

  private R$raw() {
  }
}
