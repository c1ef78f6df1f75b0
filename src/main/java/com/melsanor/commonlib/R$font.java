/*
 * Resource ID constants for two font entries, type byte 0x09, for font-loading calls.
 */
package com.melsanor.commonlib;

public final class R$font {
  public static final int ding_bold = 0x7f090000;
  
  public static final int roboto_medium_numbers = 0x7f090001;
  
  private R$font() {}
}
