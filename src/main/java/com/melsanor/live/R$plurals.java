/*
 * Holds int ids for three plural string resources; its private constructor blocks instantiation.
 */
package com.melsanor.live;

public final class R$plurals {
    public static final int exo_controls_fastforward_by_amount_description = 2131689472;
    public static final int exo_controls_rewind_by_amount_description = 2131689473;
    public static final int mtrl_badge_content_description = 2131689474;

    private R$plurals() {
    }
}
