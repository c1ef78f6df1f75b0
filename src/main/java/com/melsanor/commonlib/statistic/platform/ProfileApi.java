/*
 * Retrofit declaration that POSTs a LoginStatisticReq body to the statistic path and emits one
 * BaseResp.
 */
package com.melsanor.commonlib.statistic.platform;

import com.melsanor.commonlib.base.BaseResp;

import retrofit2.http.Body;
import io.reactivex.Observable;
import retrofit2.http.POST;

public interface ProfileApi {

    @POST("sophon/passport/loginStatistical")
    Observable<BaseResp> loginStatistic(@Body LoginStatisticReq req);

}
