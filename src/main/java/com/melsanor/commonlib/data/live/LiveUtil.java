/*
 * Static form of the lesson-opening flow, marked deprecated. It requests the live configuration on
 * an io thread and routes straight to the "/live/lesson" screen. Unlike BaseLiveViewModel, it has
 * no lifecycle-bound observer, no fake-live route, no last-clicked record and no user-facing
 * error.
 */
package com.melsanor.commonlib.data.live;

import com.melsanor.commonlib.base.BaseResp;

import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ApiClient;
import io.reactivex.disposables.Disposable;
import unnamed.Logger;
import io.reactivex.Observer;
import com.alibaba.android.arouter.facade.Postcard;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class LiveUtil  {

    private static final String TAG = "LiveUtil";

    /**
     * 直播或回播
     */
    public static void toLiveRoom(String lessonName, long lessonId, int courseType) {
        if (lessonId <= 0 || courseType <= 0) {
            return;
        }
        toLiveRoom(lessonName, lessonId, courseType, true);
    }

    /**
     * 直播或回播
     */
    public static void toLiveRoom(String lessonName, long lessonId, int courseType, boolean isLiving) {
        Logger.i(TAG, "toLiveRoom(),  lessonName:" + lessonName + ",lessonId=" + lessonId + ",courseType=" + courseType + ",isLive:" + isLiving);
        if (lessonId <= 0 || courseType <= 0) {
            return;
        }
        LiveApi liveApi = ApiClient.getInstance().create(LiveApi.class);
        // There is no observeOn, so onNext and onError run on the io scheduler thread, and
        // navigation is started from there.
        liveApi.getLiveConfig(new LiveReq("" + lessonId, courseType))
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResp<LiveConfigData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResp<LiveConfigData> value) {
                        Logger.i(TAG, "onNext(),  value=" + value);
                        // Only a response with code 1 and non-null data navigates. Any other code
                        // is logged by the line above and otherwise ignored.
                        if (value != null && value.getCode() == 1) {
                            LiveConfigData data = value.getData();
                            if (data != null) {
                                // Copies the caller's arguments into the server data so the lesson
                                // screen receives them inside the Parcelable.
                                data.setLiving(isLiving);
                                data.setCourseId(lessonId);
                                data.setCourseType(courseType);
                                data.setCourseName(lessonName);
                                Postcard request = ARouter.getInstance().build("/live/lesson");
                                request.withParcelable("live_config", data);
                                request.navigation();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "onError(),  e=" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
