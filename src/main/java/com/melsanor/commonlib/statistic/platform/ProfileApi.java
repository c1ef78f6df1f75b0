package com.melsanor.commonlib.statistic.platform;

import com.melsanor.commonlib.base.BaseResp;

import unnamed.fh1;
import unnamed.fy0;
import unnamed.th1;

public interface ProfileApi {

    /**
     * Every PlatformLoginProfile event posts here with the request as body; only the type code
     * tells them apart.
     */
    @th1("sophon/passport/loginStatistical")
    fy0<BaseResp> loginStatistic(@fh1 LoginStatisticReq req);

}
