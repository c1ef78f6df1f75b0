package com.melsanor.commonlib.wechat;

import unnamed.fy0;
import unnamed.kh1;
import unnamed.yh1;

public interface WXApi {

    /**
     * 微信授权以及获取用户信息
     */

    @kh1("oauth2/access_token")
    fy0<WxOAuthResp> getAccessToken(@yh1("appid")String appId,
                                    @yh1("secret")String secretKey,
                                    @yh1("code")String code,
                                    @yh1("grant_type")String grantType);



    @kh1("userinfo")
    fy0<WxUserInfoResp> getUserInfo(@yh1("access_token")String accessToken,
                                    @yh1("openid")String openId);
}
