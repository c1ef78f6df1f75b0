/*
 * Declares integer identifiers for notification drawables as static constants; the class only
 * holds these values and cannot be instantiated from outside.
 */
package androidx.fragment;

public final class R$drawable {
    /**
     * Values rise by one per field, in the alphabetical order of the names, so every identifier in
     * this class is distinct.
     */
    public static final int notification_action_background = 0x7f0801c2;
    public static final int notification_bg = 0x7f0801c3;
    public static final int notification_bg_low = 0x7f0801c4;
    public static final int notification_bg_low_normal = 0x7f0801c5;
    public static final int notification_bg_low_pressed = 0x7f0801c6;
    public static final int notification_bg_normal = 0x7f0801c7;
    public static final int notification_bg_normal_pressed = 0x7f0801c8;
    public static final int notification_icon_background = 0x7f0801c9;
    public static final int notification_template_icon_bg = 0x7f0801ca;
    public static final int notification_template_icon_low_bg = 0x7f0801cb;
    public static final int notification_tile_bg = 0x7f0801cc;
    public static final int notify_panel_notification_icon_bg = 0x7f0801cd;

    /**
     * Sole constructor is private, blocking instances.
     */
    private R$drawable() {
    }
}
