package com.melsanor.commonlib.wechat;

/**
 * Reply of WeChat's oauth2/access_token (no caller reads a field of it).
 */
public class WxOAuthResp {
}
