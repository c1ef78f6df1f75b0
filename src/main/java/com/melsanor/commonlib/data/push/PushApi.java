/*
 * Retrofit interface with one GET call that sends a registration ID as a query parameter and emits
 * the wrapped response.
 */
package com.melsanor.commonlib.data.push;

import com.melsanor.commonlib.base.BaseResp;

import retrofit2.http.GET;
import io.reactivex.Observable;
import retrofit2.http.Query;

public interface PushApi {
    @GET("sophon/user/updateRid")
    Observable<BaseResp<Object>> updateRid(@Query("registrationId") String registrationId);
}
