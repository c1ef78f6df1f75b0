/*
 * Holds public int constants for notification layouts that other code can reference, and the class
 * only groups them.
 */
package androidx.asynclayoutinflater;

public final class R$layout {
    public static final int notification_action = 2131558634;
    public static final int notification_action_tombstone = 2131558635;
    public static final int notification_template_custom_big = 2131558642;
    public static final int notification_template_icon_group = 2131558643;
    public static final int notification_template_part_chronometer = 2131558647;
    public static final int notification_template_part_time = 2131558648;

    /**
     * Private so that no instance can be created, because the constants are reached statically.
     */
    private R$layout() {
    }
}
