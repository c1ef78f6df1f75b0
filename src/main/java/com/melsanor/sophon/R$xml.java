/*
 * Maps XML resource names to integer IDs of type byte 0x14. Its eleven entries take indexes 0x0 to
 * 0xa with no gaps, and the class cannot be instantiated.
 */
package com.melsanor.sophon;

public final class R$xml {
  public static final int flutter_image_picker_file_paths = 0x7f140000;

  public static final int install_file = 0x7f140001;

  public static final int network_security_config = 0x7f140002;

  public static final int provide_file_paths = 0x7f140003;

  public static final int provider_install_paths = 0x7f140004;

  public static final int provider_paths = 0x7f140005;

  public static final int standalone_badge = 0x7f140006;

  /**
   * The three standalone_badge_gravity entries are 0x7 to 0x9, separate IDs rather than variants
   * of standalone_badge.
   */
  public static final int standalone_badge_gravity_bottom_end = 0x7f140007;

  public static final int standalone_badge_gravity_bottom_start = 0x7f140008;

  public static final int standalone_badge_gravity_top_start = 0x7f140009;

  public static final int standalone_badge_offset = 0x7f14000a;

  private R$xml() {
  }
}
