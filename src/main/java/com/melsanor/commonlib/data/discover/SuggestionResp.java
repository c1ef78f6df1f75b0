package com.melsanor.commonlib.data.discover;

/**
 * An article of a suggestion category, passed on as it came.
 */
public class SuggestionResp {
}
