package com.melsanor.commonlib.wechat;

/**
 * Reply of WeChat's userinfo (no caller reads a field of it).
 */
public class WxUserInfoResp {
}
