/*
 * Sends user-action statistics to the server. Each event method builds a LoginStatisticReq with a
 * fixed type code, plus a banner id for the two banner events, and hands it to statisticLogin.
 * statisticLogin tells UserProfileManger the type and then posts the request through ProfileApi.
 * Some events are wrapped in EventTracker.trackDaily under a string key, so their request is built
 * only when that call invokes the supplied function. A caller's StatisticCallback hears only about
 * a response whose code is 1, and failures are dropped silently.
 */
package com.melsanor.commonlib.statistic.platform;

import android.content.Context;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.statistic.BusinessProfile;
import com.melsanor.commonlib.statistic.LoginProfile;
import com.melsanor.commonlib.statistic.StatisticCallback;
import com.melsanor.commonlib.statistic.UserProfileManger;

import unnamed.ApiClient;
import unnamed.EventTracker;
import io.reactivex.Observer;
import kotlin.jvm.functions.Function0;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PlatformLoginProfile implements LoginProfile, BusinessProfile {

    private Context context;

    public PlatformLoginProfile(Context context) {
        this.context = context;
    }

    @Override
    public void statisticBannerClick(String bannerId, StatisticCallback callback) {
        // Banner click and banner show are the only events that carry an id; they are sent with
        // types 12 and 11.
        LoginStatisticReq req = new LoginStatisticReq(12, bannerId);
        statisticLogin(req, callback);
    }

    @Override
    public void statisticBannerShow(String bannerId, StatisticCallback callback) {
        LoginStatisticReq req = new LoginStatisticReq(11, bannerId);
        statisticLogin(req, callback);
    }

    @Override
    public void statisticBindPhoneLogin() {
        LoginStatisticReq req = new LoginStatisticReq(13);
        statisticLogin(req);
    }

    @Override
    public void statisticChangeLandscapeClick() {
        // The request is built inside the Function0, so it runs only when EventTracker.trackDaily
        // invokes it for the key "daily_change_landscape". Returning null satisfies the Void type.
        EventTracker.trackDaily(BaseApplication.getInstance(), "daily_change_landscape", new Function0<Void>() {
            @Override
            public Void invoke() {
                LoginStatisticReq req = new LoginStatisticReq(47);
                statisticLogin(req);
                return null;
            }
        });
    }

    @Override
    public void statisticContactTeacher(StatisticCallback callback) {
        // Callback-taking events such as this one are the ones PlatformPerDayProfile overrides to
        // limit to one report per day.
        LoginStatisticReq req = new LoginStatisticReq(32);
        statisticLogin(req, callback);
    }

    @Override
    public void statisticDiscoverAction(StatisticCallback callback) {
        LoginStatisticReq req = new LoginStatisticReq(18);
        statisticLogin(req, callback);
    }


    @Override
    public void statisticExerciseQuestionPage() {
        LoginStatisticReq req = new LoginStatisticReq(51);
        statisticLogin(req);
    }

    @Override
    public void statisticGetVerifyCodeClick() {
        // This uses the same deferred pattern as the landscape event, under its own key and with
        // type 16.
        EventTracker.trackDaily(BaseApplication.getInstance(), "daily_get_verify_code", new Function0<Void>() {
            @Override
            public Void invoke() {
                LoginStatisticReq req = new LoginStatisticReq(16);
                statisticLogin(req);
                return null;
            }
        });
    }

    /**
     * Overload for events with no caller callback. It passes null, which statisticLogin skips on
     * success.
     */
    public void statisticLogin(LoginStatisticReq req) {
        statisticLogin(req, null);
    }

    @Override
    public void statisticMsgLoginClick() {
        EventTracker.trackDaily(BaseApplication.getInstance(), "daily_msg_login", new Function0<Void>() {
            @Override
            public Void invoke() {
                LoginStatisticReq req = new LoginStatisticReq(17);
                statisticLogin(req);
                return null;
            }
        });
    }

    @Override
    public void statisticPhoneLogin() {
        LoginStatisticReq req = new LoginStatisticReq(4);
        statisticLogin(req);
    }

    @Override
    public void statisticQuickLogin() {
        LoginStatisticReq req = new LoginStatisticReq(3);
        statisticLogin(req);
    }

    @Override
    public void statisticQuickLoginAction() {
        LoginStatisticReq req = new LoginStatisticReq(5);
        statisticLogin(req);
    }

    @Override
    public void statisticUnlockingDialog(StatisticCallback callback) {
        LoginStatisticReq req = new LoginStatisticReq(31);
        statisticLogin(req, callback);
    }

    @Override
    public void statisticWeChatAuthPage() {
        LoginStatisticReq req = new LoginStatisticReq(28);
        statisticLogin(req);
    }

    @Override
    public void statisticWeChatAuthSuccess() {
        LoginStatisticReq req = new LoginStatisticReq(29);
        statisticLogin(req);
    }

    @Override
    public void statisticsArticleDetail() {
        EventTracker.trackDaily(BaseApplication.getInstance(), "daily_article_detail", new Function0<Void>() {
            @Override
            public Void invoke() {
                LoginStatisticReq req = new LoginStatisticReq(14);
                statisticLogin(req);
                return null;
            }
        });
    }

    @Override
    public void statisticsArticleFloating() {
        EventTracker.trackDaily(BaseApplication.getInstance(), "daily_article_floating", new Function0<Void>() {
            @Override
            public Void invoke() {
                LoginStatisticReq req = new LoginStatisticReq(15);
                statisticLogin(req);
                return null;
            }
        });
    }

    @Override
    public void statisticsFreeConsultation() {
        LoginStatisticReq req = new LoginStatisticReq(7);
        statisticLogin(req);
    }

    @Override
    public void statisticsFreeConsultationDialog() {
        LoginStatisticReq req = new LoginStatisticReq(8);
        statisticLogin(req);
    }

    @Override
    public void statisticsQuestion() {
        LoginStatisticReq req = new LoginStatisticReq(10);
        statisticLogin(req);
    }

    @Override
    public void statisticsQuestionDialog() {
        LoginStatisticReq req = new LoginStatisticReq(9);
        statisticLogin(req);
    }

    @Override
    public void statisticsTrailClassContactTeacher(StatisticCallback callback) {
        LoginStatisticReq req = new LoginStatisticReq(40);
        statisticLogin(req, callback);
    }

    @Override
    public void statisticsTrailClassDialog(StatisticCallback callback) {
        LoginStatisticReq req = new LoginStatisticReq(39);
        statisticLogin(req,callback);
    }

    /**
     * Shared sender for every event. The req's type reaches UserProfileManger synchronously on the
     * caller's thread before the request starts, so it is dispatched even when the request later
     * fails.
     */
    public void statisticLogin(LoginStatisticReq req, final StatisticCallback callback) {
        UserProfileManger.dispatchEvent(req.getType());
        // subscribeOn(io) moves the POST off the calling thread. There is no observeOn, so onNext
        // and the callback also run off the main thread, and a callback must not touch views
        // directly.
        ApiClient.getRetrofit()
                .create(ProfileApi.class)
                .loginStatistic(req)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResp>() {
                    @Override
                    public void onComplete() {
                    }

                    // Network and parse errors are ignored, so the callback is simply not called.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(BaseResp resp) {
                        // Only code 1 counts as success; any other code, like an error, leaves the
                        // callback uncalled.
                        if (resp.getCode() == 1 && callback != null) {
                            callback.onSuccess();
                        }
                    }

                    // The Disposable is not kept, so a request cannot be cancelled from here once
                    // it has started.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                });
    }
}
