/*
 * Opens a live or replay lesson. It fetches the lesson's live configuration from the server, off
 * the main thread, and handles the result on the main thread through an observer tied to this view
 * model. On success it records the lesson id in a comma-separated config list. It then routes to
 * the fake-live or the normal lesson screen, passing the configuration as a Parcelable.
 */
package com.melsanor.commonlib.data.live;

import android.app.Application;
import android.widget.Toast;

import com.melsanor.commonlib.base.BaseAndroidViewModel;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.LifecycleObserver;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiClient;
import unnamed.Logger;
import io.reactivex.Observable;
import com.alibaba.android.arouter.facade.Postcard;
import io.reactivex.schedulers.Schedulers;

public class BaseLiveViewModel extends BaseAndroidViewModel {

    private static final String TAG = "BaseLiveViewModel";

    public BaseLiveViewModel(Application application) {
        super(application);
    }


    /**
     * 直播或回播
     */
    public void toLiveRoom(String lessonName, long lessonId, int courseType) {
        // Non-positive ids or types are dropped silently. Otherwise the call is treated as a live
        // session by passing isLiving as true.
        if (lessonId <= 0 || courseType <= 0) {
            return;
        }
        toLiveRoom(lessonName, lessonId, courseType, true);
    }

    /**
     * 直播或回播
     */
    public void toLiveRoom(String lessonName, long lessonId, int courseType, boolean isLiving) {
        Logger.i(TAG, "toLiveRoom(),  lessonName:" + lessonName + ",lessonId=" + lessonId + ",courseType=" + courseType + ",isLive:" + isLiving);
        if (lessonId <= 0 || courseType <= 0) {
            return;
        }
        // The request sends the id as a string. Results are delivered on the main thread, which
        // the Toast and navigation need.
        LiveApi liveApi = ApiClient.getInstance().create(LiveApi.class);
        Observable<BaseResp<LiveConfigData>> observable = liveApi.getLiveConfig(new LiveReq("" + lessonId, courseType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new LifecycleObserver<LiveConfigData>(this) {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Only the numeric code reaches the user, not msg.
                String errorMsg = "网络异常(code=" + code + ")";
                Toast.makeText(BaseLiveViewModel.this.getApplication(), errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(LiveConfigData value) {
                super.onSuccess(value);
                if (value != null) {
                    //保存用户最后点击的课程 ==> start
                    String courseIds = BaseApplication.getInstance()
                            .getConfigValue("global_key_last_click_lesson_id");
                    // Wrapping both sides in commas matches whole ids only. With a stored value of
                    // "5,17", lessonId 7 gives ",5,17," and ",7,", so there is no match and the
                    // result is "5,17,7". lessonId 17 matches, so nothing is added. With an empty
                    // stored value, lessonId 9 becomes "9" with no leading comma.
                    if (!("," + courseIds + ",").contains("," + lessonId + ",")) {
                        if (!courseIds.equals("")) {
                            courseIds += ",";
                        }
                        courseIds += lessonId;
                    }
                    BaseApplication.getInstance().putConfigValue("global_key_last_click_lesson_id", courseIds.trim());
                    //保存用户最后点击的课程 <== end

                    if (value.getLessonType() == 1) {//假直播
                        // On the fake-live route only the id and type are filled in. isLiving and
                        // courseName keep the values that came from the server.
                        value.setCourseId(lessonId);
                        value.setCourseType(courseType);
                        Postcard request = ARouter.getInstance().build("/live/fake");
                        request.withParcelable("live_config", value);
                        request.navigation();
                    } else {
                        value.setLiving(isLiving);
                        value.setCourseId(lessonId);
                        value.setCourseType(courseType);
                        value.setCourseName(lessonName);
                        Postcard request = ARouter.getInstance().build("/live/lesson");
                        request.withParcelable("live_config", value);
                        request.navigation();
                    }
                }
            }
        });

    }
}
