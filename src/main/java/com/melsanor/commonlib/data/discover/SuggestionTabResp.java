package com.melsanor.commonlib.data.discover;

/**
 * A suggestion category, passed on as it came.
 */
public class SuggestionTabResp {
}
