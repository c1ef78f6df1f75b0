/*
 * Holds the consecutive identifiers 0x7F090000 and 0x7F090001 for two named fonts.
 */
package com.melsanor.user;

public final class R$font {
  public static final int ding_bold = 2131296256;

  public static final int roboto_medium_numbers = 2131296257;

  private R$font() {
  }
}
