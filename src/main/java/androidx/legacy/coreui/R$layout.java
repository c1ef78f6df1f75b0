/*
 * Declares integer identifiers for six notification layouts as static constants in a class that
 * cannot be instantiated from outside.
 */
package androidx.legacy.coreui;

public final class R$layout {
    public static final int notification_action = 0x7f0d00ea;
    public static final int notification_action_tombstone = 0x7f0d00eb;
    /**
     * Values jump here instead of rising by one, so identifiers stay distinct but are not
     * contiguous.
     */
    public static final int notification_template_custom_big = 0x7f0d00f2;
    public static final int notification_template_icon_group = 0x7f0d00f3;
    public static final int notification_template_part_chronometer = 0x7f0d00f7;
    public static final int notification_template_part_time = 0x7f0d00f8;

    private R$layout() {
    }
}
