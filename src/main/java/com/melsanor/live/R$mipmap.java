/*
 * Maps mipmap image names to Android mipmap resource ids. All 54 fields are public static final
 * int constants in one gapless run, from 2131623936 to 2131623989. The class holds no state. Java
 * copies these constant values into every class that reads them, so callers must be compiled again
 * after any value here changes.
 */
package com.melsanor.live;

public final class R$mipmap {
    public static final int bg_btn_update = 2131623936;
    /**
     * The 50 frames header_00000 to header_00049 have consecutive ids, 2131623937 to 2131623986.
     * So header_00000 + i is frame i for i from 0 to 49. An index outside that range does not
     * fail: i = -1 gives bg_btn_update and i = 50 gives melsanor_live.
     */
    public static final int header_00000 = 2131623937;
    /**
     * As a worked example, frame 25 is 2131623937 + 25 = 2131623962, which is the value of
     * header_00025 below.
     */
    public static final int header_00001 = 2131623938;
    public static final int header_00002 = 2131623939;
    public static final int header_00003 = 2131623940;
    public static final int header_00004 = 2131623941;
    public static final int header_00005 = 2131623942;
    public static final int header_00006 = 2131623943;
    public static final int header_00007 = 2131623944;
    public static final int header_00008 = 2131623945;
    public static final int header_00009 = 2131623946;
    public static final int header_00010 = 2131623947;
    public static final int header_00011 = 2131623948;
    public static final int header_00012 = 2131623949;
    public static final int header_00013 = 2131623950;
    public static final int header_00014 = 2131623951;
    public static final int header_00015 = 2131623952;
    public static final int header_00016 = 2131623953;
    public static final int header_00017 = 2131623954;
    public static final int header_00018 = 2131623955;
    public static final int header_00019 = 2131623956;
    public static final int header_00020 = 2131623957;
    public static final int header_00021 = 2131623958;
    public static final int header_00022 = 2131623959;
    public static final int header_00023 = 2131623960;
    public static final int header_00024 = 2131623961;
    public static final int header_00025 = 2131623962;
    public static final int header_00026 = 2131623963;
    public static final int header_00027 = 2131623964;
    public static final int header_00028 = 2131623965;
    public static final int header_00029 = 2131623966;
    public static final int header_00030 = 2131623967;
    public static final int header_00031 = 2131623968;
    public static final int header_00032 = 2131623969;
    public static final int header_00033 = 2131623970;
    public static final int header_00034 = 2131623971;
    public static final int header_00035 = 2131623972;
    public static final int header_00036 = 2131623973;
    public static final int header_00037 = 2131623974;
    public static final int header_00038 = 2131623975;
    public static final int header_00039 = 2131623976;
    public static final int header_00040 = 2131623977;
    public static final int header_00041 = 2131623978;
    public static final int header_00042 = 2131623979;
    public static final int header_00043 = 2131623980;
    public static final int header_00044 = 2131623981;
    public static final int header_00045 = 2131623982;
    public static final int header_00046 = 2131623983;
    public static final int header_00047 = 2131623984;
    public static final int header_00048 = 2131623985;
    /**
     * This is the last frame, 2131623937 + 49 = 2131623986. A looping animation has to reduce its
     * index modulo 50 before adding it to header_00000.
     */
    public static final int header_00049 = 2131623986;
    public static final int melsanor_live = 2131623987;
    /**
     * update_close_img and update_dialog_header close the run at 2131623988 and 2131623989, right
     * after melsanor_live.
     */
    public static final int update_close_img = 2131623988;
    public static final int update_dialog_header = 2131623989;

    /**
     * As the only constructor and a private one, it stops any instance from being made, which fits
     * a class that only carries constants.
     */
    private R$mipmap() {
    }
}
