package unnamed;

import com.melsanor.commonlib.base.BaseResp;

import retrofit2.Call;

/**
 * Reports watching time, in seconds, to the server.
 */
public interface StatisticRepository {
    Call<BaseResp> uploadDuration(int duration);
}
