/*
 * Declares the Retrofit endpoints the login code calls, each returning an RxJava Observable of a
 * BaseResp-wrapped response.
 */
package com.melsanor.commonlib.user;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.config.ConfigResp;

import retrofit2.http.Body;
import retrofit2.http.GET;
import io.reactivex.Observable;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * Posts the one-tap login token request as the request body.
     */
    @POST("sophon/passport/loginTokenVerify")
    Observable<BaseResp<QuickLoginResp>> quickLogin(@Body QuickLoginReq req);

    @GET("sophon/app/config/getConfig")
    Observable<BaseResp<ConfigResp>> getConfig();

}
