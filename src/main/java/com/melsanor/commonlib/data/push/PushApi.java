package com.melsanor.commonlib.data.push;

import com.melsanor.commonlib.base.BaseResp;

import unnamed.Get;
import unnamed.Observable;
import unnamed.Query;

public interface PushApi {
    /**
     * Passes registrationId as a query parameter; the response data is untyped.
     */
    @Get("sophon/user/updateRid")
    Observable<BaseResp<Object>> updateRid(@Query("registrationId") String registrationId);
}
