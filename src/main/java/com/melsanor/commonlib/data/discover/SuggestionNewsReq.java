/*
 * Immutable request body that carries one id, fixed by the constructor.
 */
package com.melsanor.commonlib.data.discover;

public class SuggestionNewsReq {

    private final String id;

    public SuggestionNewsReq(String id) {
        this.id = id;
    }
}
