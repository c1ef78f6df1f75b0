package com.melsanor.commonlib.data.discover;

/**
 * The discover page, passed on as it came; the app reads none of its fields.
 */
public class DiscoverResp {
}
