/*
 * Immutable request body that carries one category key, fixed at construction.
 */
package com.melsanor.commonlib.data.discover;

public class SuggestionReq {

    private final String categoryKey;

    public SuggestionReq(String categoryKey) {
        this.categoryKey = categoryKey;
    }
}
