/*
 * Holds int identifiers for two font resources in a class never instantiated.
 */
package com.melsanor.practice;

public final class R$font {
    public static final int ding_bold = 2131296256;
    public static final int roboto_medium_numbers = 2131296257;

    private R$font() {
    }
}
