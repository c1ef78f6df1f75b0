package com.melsanor.commonlib.data.live;

import com.melsanor.commonlib.base.BaseResp;

import unnamed.Body;
import unnamed.Observable;
import unnamed.POST;

/**
 * Lesson detail request whose response fills LiveConfigData for routing.
 */
public interface LiveApi {

    /**
     * 获取直播参数
     */
    @POST("sophon/lesson/getLessonDetail")
    Observable<BaseResp<LiveConfigData>> getLiveConfig(@Body LiveConfigReq req);

}
