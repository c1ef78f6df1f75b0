/*
 * Gives each Android mipmap image resource a fixed int identifier with upper half 0x7f0e, for
 * calls that take a drawable resource ID; the class holds only static constants and cannot be
 * instantiated.
 */
package com.melsanor.user;

public final class R$mipmap {
    /**
     * bg_btn_update takes the lowest value, 0x7f0e0000, so it sits just before the header_ run.
     */
    public static final int bg_btn_update = 0x7f0e0000;
    /**
     * The fifty header_ fields are consecutive: header_00000 is 0x7f0e0001 and each later one adds
     * one, so header_00010 is 0x7f0e0001 + 10 = 0x7f0e000b and header_00049 is 0x7f0e0032. Any
     * code that picks one by its numeric suffix depends on that run staying unbroken.
     */
    public static final int header_00000 = 0x7f0e0001;
    public static final int header_00001 = 0x7f0e0002;
    public static final int header_00002 = 0x7f0e0003;
    public static final int header_00003 = 0x7f0e0004;
    public static final int header_00004 = 0x7f0e0005;
    public static final int header_00005 = 0x7f0e0006;
    public static final int header_00006 = 0x7f0e0007;
    public static final int header_00007 = 0x7f0e0008;
    public static final int header_00008 = 0x7f0e0009;
    public static final int header_00009 = 0x7f0e000a;
    public static final int header_00010 = 0x7f0e000b;
    public static final int header_00011 = 0x7f0e000c;
    public static final int header_00012 = 0x7f0e000d;
    public static final int header_00013 = 0x7f0e000e;
    public static final int header_00014 = 0x7f0e000f;
    public static final int header_00015 = 0x7f0e0010;
    public static final int header_00016 = 0x7f0e0011;
    public static final int header_00017 = 0x7f0e0012;
    public static final int header_00018 = 0x7f0e0013;
    public static final int header_00019 = 0x7f0e0014;
    public static final int header_00020 = 0x7f0e0015;
    public static final int header_00021 = 0x7f0e0016;
    public static final int header_00022 = 0x7f0e0017;
    public static final int header_00023 = 0x7f0e0018;
    public static final int header_00024 = 0x7f0e0019;
    public static final int header_00025 = 0x7f0e001a;
    public static final int header_00026 = 0x7f0e001b;
    public static final int header_00027 = 0x7f0e001c;
    public static final int header_00028 = 0x7f0e001d;
    public static final int header_00029 = 0x7f0e001e;
    public static final int header_00030 = 0x7f0e001f;
    public static final int header_00031 = 0x7f0e0020;
    public static final int header_00032 = 0x7f0e0021;
    public static final int header_00033 = 0x7f0e0022;
    public static final int header_00034 = 0x7f0e0023;
    public static final int header_00035 = 0x7f0e0024;
    public static final int header_00036 = 0x7f0e0025;
    public static final int header_00037 = 0x7f0e0026;
    public static final int header_00038 = 0x7f0e0027;
    public static final int header_00039 = 0x7f0e0028;
    public static final int header_00040 = 0x7f0e0029;
    public static final int header_00041 = 0x7f0e002a;
    public static final int header_00042 = 0x7f0e002b;
    public static final int header_00043 = 0x7f0e002c;
    public static final int header_00044 = 0x7f0e002d;
    public static final int header_00045 = 0x7f0e002e;
    public static final int header_00046 = 0x7f0e002f;
    public static final int header_00047 = 0x7f0e0030;
    public static final int header_00048 = 0x7f0e0031;
    public static final int header_00049 = 0x7f0e0032;
    /**
     * update_close_img is 0x7f0e0034, not 0x7f0e0033, so adding 50 to header_00000 lands on no
     * field listed here.
     */
    public static final int update_close_img = 0x7f0e0034;
    public static final int update_dialog_header = 0x7f0e0035;

    /**
     * Private constructor: the class is only a holder for these constants.
     */
    private R$mipmap() {
    }
}
