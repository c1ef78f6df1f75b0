package com.melsanor.live.statistic;

import com.melsanor.commonlib.base.BaseResp;

import retrofit2.Call;

import unnamed.fh1;
import unnamed.th1;

/**
 * 直播统计接口
 */
public interface LiveStatisticApi {

    /**
     * 上报直播观看时长（秒）
     */
    @th1("sophon/lesson/heartBeat")
    Call<BaseResp> liveWatchingTime(@fh1 LiveWatchingTimeReq req);
}
