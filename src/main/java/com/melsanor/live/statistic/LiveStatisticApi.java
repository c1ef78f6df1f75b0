package com.melsanor.live.statistic;

import com.melsanor.commonlib.base.BaseResp;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 直播统计接口
 */
public interface LiveStatisticApi {

    /**
     * 上报直播观看时长（秒）
     */
    @POST("sophon/lesson/heartBeat")
    Call<BaseResp> liveWatchingTime(@Body LiveWatchingTimeReq req);
}
