/*
 * Retrofit declaration of the call that fetches a lesson's live configuration, posting LiveReq as
 * the JSON body.
 */
package com.melsanor.commonlib.data.live;

import com.melsanor.commonlib.base.BaseResp;

import retrofit2.http.Body;
import io.reactivex.Observable;
import retrofit2.http.POST;

public interface LiveApi {

    /**
     * 获取直播参数
     */
    @POST("sophon/lesson/getLessonDetail")
    Observable<BaseResp<LiveConfigData>> getLiveConfig(@Body LiveReq req);

}
