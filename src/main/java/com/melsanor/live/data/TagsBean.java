package com.melsanor.live.data;

/**
 * An evaluation tag: its code (what is saved) and its name (what is shown).
 */
public class TagsBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
