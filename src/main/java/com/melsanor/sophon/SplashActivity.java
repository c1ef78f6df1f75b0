/*
 * Shows the splash layout, starts loading data based on login state, and after a countdown routes
 * to "/home/main" and finishes itself. onCreate builds the CountdownHandler and asks UserViewModel
 * to preload data when logged in, or DiscoverViewModel to fetch discover items otherwise. onStart
 * sends message 1 to start the countdown, and onStop clears all pending messages, so the countdown
 * pauses while the screen is hidden. remainingSeconds is never reset, so a restart continues from
 * the count left. The handler holds the activity only weakly, so queued messages do not keep a
 * finished activity alive.
 */
package com.melsanor.sophon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.melsanor.commonlib.base.BaseActivity;
import com.melsanor.study.viewmodels.DiscoverViewModel;
import com.melsanor.user.UserViewModel;

import java.lang.ref.WeakReference;
import java.util.Objects;

import com.melsanor.commonlib.user.UserSession;
import androidx.lifecycle.ViewModelProvider;
import com.alibaba.android.arouter.launcher.ARouter;

public class SplashActivity extends BaseActivity {

    public CountdownHandler countdownHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_splash);
        countdownHandler = new CountdownHandler(this);
        boolean loginned = UserSession.get().isLogin();
        if (loginned) { //已登录
            new ViewModelProvider(this).get(UserViewModel.class).preloadData();
        } else {
            new ViewModelProvider(this).get(DiscoverViewModel.class).getDiscovers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onSessionExpired() {
        UserSession.get().logout();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (countdownHandler != null) {
            // Sent without delay, so the first tick happens at once; a restart after onStop
            // therefore uses up one count immediately.
            countdownHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countdownHandler != null) {
            countdownHandler.removeMessages(1);
            // Passing null clears every pending message and callback on this handler, which stops
            // the countdown until onStart sends message 1 again.
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Counts down once per second, then opens the home page and closes the splash screen.
     */
    public static class CountdownHandler extends Handler {

        public WeakReference<SplashActivity> activityRef;
        public int remainingSeconds;

        public CountdownHandler(SplashActivity activity) {
            activityRef = new WeakReference<>(Objects.requireNonNull(activity));
            remainingSeconds = 3;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Starting from 3, ticks at 0 s, 1 s and 2 s take the count to 2, 1 and 0, and the
                // tick at 3 s navigates, so the splash lasts about three seconds.
                if (remainingSeconds == 0) {
                    ARouter.getInstance().build("/home/main").navigation();
                    // The reference is empty if the activity has already been collected, in which
                    // case only the navigation happens.
                    SplashActivity activity = activityRef.get();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    --remainingSeconds;
                    sendEmptyMessageDelayed(1, 1000L);
                }
            }
        }

    }

}
