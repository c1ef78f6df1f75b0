/*
 * Tracks viewing time for one course and reports it to the server. The constructor builds a
 * LiveWatchingTimeCaller for the course and the current user. It then gives a StatisticCounter a
 * callback that uploads each heartbeat through sendStatisticHeartbeat. The public start, stop,
 * speed and finish methods only log and forward to that counter, and onCleared releases it.
 */
package com.melsanor.live.viewmodels;

import android.app.Application;
import android.os.Handler;

import com.melsanor.commonlib.base.BaseAndroidViewModel;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.live.statistic.StatisticCounter;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.LiveWatchingTimeCaller;
import unnamed.StatisticRepository;
import unnamed.Logger;

public class StatisticViewModel extends BaseAndroidViewModel {

    private final String TAG = "StatisticViewModel";
    private StatisticCounter mStatisticCounter;
    private StatisticRepository mStatisticRepository;

    public StatisticViewModel(Application application, int courseType, long courseId) {
        super(application);
        // The user id string must parse as a long, or Long.parseLong throws NumberFormatException
        // and construction fails; courseId is narrowed to int before it is passed on.
        mStatisticRepository = new LiveWatchingTimeCaller((int) courseId, Long.parseLong(UserSession.get().getUserId()));

        mStatisticCounter = new StatisticCounter();
        // The callback returns the upload outcome from sendStatisticHeartbeat and does not use the
        // handler argument.
        mStatisticCounter.setOnStatisticAction(new StatisticCounter.OnStatisticAction() {
            @Override
            public boolean onStatistic(Handler countHandler, int totalTime) {
                return sendStatisticHeartbeat(totalTime);
            }
        });
    }

    /**
     * 发送统计心跳
     */
    private boolean sendStatisticHeartbeat(int totalTime) {
        boolean result = false;
        Logger.log(TAG, "sendStatisticHeartbeat(),  duration=" + totalTime);
        Call<BaseResp> call = mStatisticRepository.uploadDuration(totalTime);

        try {
            // execute() runs the request synchronously, so it blocks whichever thread the counter
            // invokes the callback on.
            Response<BaseResp> response = call.execute();
            if (response.code() == HttpURLConnection.HTTP_OK) {

                BaseResp resp = response.body();
                // Success needs HTTP 200, a non-null body and a body code of 1; any other status,
                // an empty body or an IOException leaves result false.
                if (resp != null && resp.getCode() == 1) {
                    result = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 结束统计，并上报
     */
    public void finishAndUpload() {
        Logger.log(TAG, "finishAndUpload()");
        mStatisticCounter.uploadImmediately();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        mStatisticCounter.release();
    }

    /**
     * 设置速度
     */
    public void setSpeed(float speed) {
        Logger.log(TAG, "setSpeed(), speed=" + speed);
        mStatisticCounter.setSpeed(speed);
    }

    /**
     * 启动统计 基于1倍速的心跳
     */
    public void startStatistic() {
        Logger.log(TAG, "startStatistic()");
        // Delegates to the float overload with speed 1, so it also replaces any speed set earlier
        // through setSpeed.
        startStatistic(1);
    }

    /**
     * 停止统计
     */
    public void stopStatistic() {
        Logger.log(TAG, "stopStatistic()");
        mStatisticCounter.stopCount();
    }

    /**
     * 设置speed，启动统计
     */
    public void startStatistic(float speed) {
        Logger.log(TAG, "startStatistic()");
        mStatisticCounter.setSpeed(speed);
        mStatisticCounter.startCount();
    }

}
