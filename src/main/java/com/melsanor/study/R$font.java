/*
 * Two font ids, type byte 0x09: 0x7F090000 and 0x7F090001.
 */
package com.melsanor.study;

public final class R$font {
    private R$font() {}

    public static final int ding_bold = 0x7F090000;

    public static final int roboto_medium_numbers = 0x7F090001;

}
