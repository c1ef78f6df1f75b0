/*
 * Retrofit calls for WeChat login: getAccessToken exchanges an authorization code plus app
 * credentials and grant type for a token response, and getUserInfo fetches profile data with an
 * access token and open id.
 */
package com.melsanor.commonlib.wechat;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WXApi {

    /**
     * 微信授权以及获取用户信息
     */

    @GET("oauth2/access_token")
    Observable<WxOAuthResp> getAccessToken(@Query("appid")String appId,
                                    @Query("secret")String secretKey,
                                    @Query("code")String code,
                                    @Query("grant_type")String grantType);



    @GET("userinfo")
    Observable<WxUserInfoResp> getUserInfo(@Query("access_token")String accessToken,
                                    @Query("openid")String openId);
}
