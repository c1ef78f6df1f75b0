/*
 * Reports watching time for one live id and user. The constructor builds the Retrofit
 * LiveStatisticApi, and uploadDuration wraps a duration in a request tagged "android".
 */
package unnamed;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.live.statistic.LiveStatisticApi;
import com.melsanor.live.statistic.LiveWatchingTimeReq;

import retrofit2.Call;

/**
 * 上报直播观看时长的请求
 */
public class LiveWatchingTimeCaller implements StatisticRepository {

    public LiveStatisticApi statisticApi;
    public int liveId;
    public long userId;

    public LiveWatchingTimeCaller(int liveId, long userId) {
        this.liveId = liveId;
        this.userId = userId;
        statisticApi = ApiClient.getRetrofit().create(LiveStatisticApi.class);
    }

    @Override
    public Call<BaseResp> uploadDuration(int duration) {
        LiveWatchingTimeReq req = new LiveWatchingTimeReq(liveId, duration, "android", userId);
        return statisticApi.liveWatchingTime(req);
    }


}
