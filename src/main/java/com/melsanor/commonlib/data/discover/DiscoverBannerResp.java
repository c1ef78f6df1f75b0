package com.melsanor.commonlib.data.discover;

/**
 * A discover banner, passed on as it came; the app reads none of its fields.
 */
public class DiscoverBannerResp {
}
