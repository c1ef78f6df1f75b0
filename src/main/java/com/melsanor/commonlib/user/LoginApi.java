package com.melsanor.commonlib.user;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.config.ConfigResp;

import unnamed.Body;
import unnamed.GET;
import unnamed.Observable;
import unnamed.POST;

/**
 * Retrofit service built in LoginSupportFlutter.startQuickLogin; paths are relative to the
 * ApiClient base URL.
 */
public interface LoginApi {

    @POST("sophon/passport/loginTokenVerify")
    Observable<BaseResp<QuickLoginResp>> quickLogin(@Body QuickLoginReq req);

    @GET("sophon/app/config/getConfig")
    Observable<BaseResp<ConfigResp>> getConfig();

}
