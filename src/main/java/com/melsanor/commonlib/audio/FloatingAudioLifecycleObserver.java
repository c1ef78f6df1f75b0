/*
 * Shows a small floating play control over an activity and keeps it in step with the bound
 * AudioService. onCreate binds the service, and onServiceConnected registers this object as the
 * callback and builds the view when playback is active. Service callbacks are relayed to every
 * added IAudioListener, and the current audio id is written to application config. The floating
 * view is given only the play state; speed and scroll callbacks are just logged, and progress
 * callbacks only make sure the view exists. A tap to open the course reads the selected lesson and
 * round from config and, if both are present, requests the course page.
 */
package com.melsanor.commonlib.audio;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseRoundResp;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioObserver;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.IAudioListener;
import unnamed.IAudioService;
import unnamed.LogUtils;
import unnamed.ec;
import unnamed.ko;
import unnamed.oc;
import unnamed.xn;

public class FloatingAudioLifecycleObserver implements AudioObserver, IAudioListener, AudioPlayerView.OnAudioUIListener, AudioFloatingView.OnPlayEventListener {

    private static final String TAG = "FloatingAudioLifecycleObserver";
    /**
     * Host activity for binding and for the floating view; onDestroy sets it to null, which stops
     * later view creation, removal and openCourse.
     */
    private Activity activity;

    /**
     * Null before connection and after a disconnect; every command checks it first and does
     * nothing while it is null.
     */
    private IAudioService audioService;

    /**
     * Floating control in the content view; null means none is shown, which ensureFloatingView
     * tests before building one.
     */
    protected AudioFloatingView floatingView;

    /**
     * Last list from setAudioItems, used only to bounds-check indexes in playItem.
     */
    protected List<AudioItem> audioItems;

    /**
     * Relay targets for service callbacks, created on the first addListener call.
     */
    protected List<IAudioListener> listeners;

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d(TAG, "onServiceConnected()");
            audioService = IAudioService.Stub.asInterface(service);
            registerListener(audioService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d(TAG, "onServiceDisconnected()");
            // Removing the view lets the next ensureFloatingView after a reconnect build
            // a fresh view tied to the new service.
            audioService = null;
            removeFloatingView();
        }
    };

    public FloatingAudioLifecycleObserver(Activity activity) {
        this.activity = activity;
    }

    //----------------------------------- some utils methods ---------------------------------
    private void registerListener(IAudioService audioService) {
        // Registers before checking isActive so that no callback is lost; if a track is already
        // active, the floating view appears immediately.
        try {
            if (audioService != null) {
                audioService.registerCallback(this);
                if (audioService.isActive()) {
                    ensureFloatingView();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used in onDestroy so the service stops calling back into this observer once its activity is
     * going away.
     */
    private void unregisterListener(IAudioService audioService) {
        try {
            if (audioService != null) {
                audioService.unregisterCallback(this);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the play state is copied from the service, since that is all the floating view is given
     * here; the view wraps its content and its other state is not set here.
     */
    private void createFloatingView() {
        // Without an activity or a service, floatingView stays null so that a later
        // ensureFloatingView can try again.
        if (activity == null || audioService == null) {
            return;
        }
        floatingView = new AudioFloatingView(activity);
        try {
            floatingView.updatePlayState(audioService.isPlaying());
            floatingView.setOnPlayEventListener(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup contentView = getContentView(activity);
            // Shifts the view 200dp down from its layout position, converted to pixels for the
            // screen density; for example, at a density of 3.0 that is 600px.
            floatingView.setTranslationY(DensityUtils.dp2px(activity, 200));
            // If the content container cannot be found, the view is built but not added, so
            // nothing appears.
            if (contentView != null) {
                contentView.addView(floatingView, layoutParams);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the view only when none exists, so the repeated calls from progress ticks add at most
     * one view.
     */
    private void ensureFloatingView() {
        if (floatingView == null) {
            createFloatingView();
        }
    }

    /**
     * floatingView is reset to null after detaching so that a later ensureFloatingView can build a
     * new view; after onDestroy this does nothing.
     */
    private void removeFloatingView() {
        if (activity != null && floatingView != null) {
            ViewGroup contentView = getContentView(activity);
            if (contentView != null) {
                contentView.removeView(floatingView);
            }
            floatingView = null;
        }
    }

    private ViewGroup getContentView(Activity activity) {
        return activity != null ? (ViewGroup) activity.getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT) : null;
    }

    // -------------------------------- AudioFloatingView.OnPlayEventListener ------------------------------
    @Override
    public void openCourse() {
        // Needs an attached activity plus both the selected lesson and the current course round
        // from config; onAudioClose writes null for the round key, which this null check then
        // rejects.
        if (activity != null) {
            //跳转课程学习页面
            AllLesson courseLesson = BaseApplication.getInstance().getConfigValue("global_key_audio_course_lesson_selected", AllLesson.class);
            CourseRoundResp.Round courseRound = BaseApplication.getInstance().getConfigValue("global_key_audio_course_round", CourseRoundResp.Round.class);
            if (courseLesson != null && courseRound != null) {
                xn builder = ko.c().a("/study/course/two");
                builder.M("course_lesson", courseLesson);
                // The whole lesson object is passed along, but only the round's id.
                builder.L("course_round_id", courseRound.getRoundId());
                builder.A();
            }
        }
    }

    @Override
    public void close() {
        // The view is removed right after the service accepts the close; a RemoteException skips
        // that removal.
        if (audioService != null) {
            try {
                audioService.close();
                removeFloatingView();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void playItem(int index) {
        // The index must fall inside the locally held list: with 4 items, indexes 0 to 3 are sent,
        // and -1 or 4 are ignored.
        if (CollectionUtils.isNotEmpty(audioItems) && index >= 0 && index < audioItems.size()) {
            if (audioService != null) {
                try {
                    audioService.playAt(index);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void pause() {
        if (audioService != null) {
            try {
                audioService.pause();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void start() {
        if (audioService != null) {
            try {
                audioService.start();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes playback in the service without touching the view; removing it is left to
     * onAudioClose when the service reports the close.
     */
    public void releaseService() {
        if (audioService != null) {
            try {
                audioService.close();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void togglePlay(boolean isPlaying) {
        // Maps the flag onto separate service calls: true calls start() and false calls pause().
        if (audioService != null) {
            try {
                if (isPlaying) {
                    audioService.start();
                } else {
                    audioService.pause();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (audioService != null) {
            try {
                audioService.setSpeed(speed);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setAudioItems(List<AudioItem> list, int position, boolean isPlay) {
        // The list is stored even when it is empty or null, but only a non-empty list is sent to
        // the service.
        this.audioItems = list;
        if (CollectionUtils.isNotEmpty(audioItems)) {
            if (audioService != null) {
                try {
                    audioService.setAudioItems(list, position, isPlay);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void seekTo(int seconds) {
        if (audioService != null) {
            try {
                audioService.seekTo(seconds);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scroll visibility does not apply to the floating view, so this does nothing.
     */
    @Override
    public void setViewVisible(boolean isScrolledOut) {
    }

    // -------------------------------- listeners ------------------------------
    @Override
    public void addListener(IAudioListener listener) {
        // Duplicates are skipped using equals, so each listener receives each callback once.
        if (listener != null) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void onAudioClose() throws RemoteException {
        LogUtils.d(TAG, "onAudioClose");
        // Removes the view, notifies listeners, then resets the stored audio id to -1 and clears
        // the stored course round.
        removeFloatingView();
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (IAudioListener listener : listeners) {
                listener.onAudioClose();
            }
        }
        //清除音频id
        BaseApplication.getInstance().putConfigValue("global_key_audio_on_id", -1);
        BaseApplication.getInstance().putConfigValue("global_key_audio_course_round", null);
    }

    @Override
    public void onAudioEnd() throws RemoteException {
        LogUtils.d(TAG, "onAudioEnd");
        // The end of a track only switches the view to not-playing; the view and the stored audio
        // id are kept.
        if (floatingView != null) {
            floatingView.updatePlayState(false);
        }
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (IAudioListener listener : listeners) {
                listener.onAudioEnd();
            }
        }
    }

    @Override
    public void onAudioError(int what, String extra) throws RemoteException {
        LogUtils.d(TAG, "onAudioError, code:" + what + "  ,message:" + extra);
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (IAudioListener listener : listeners) {
                listener.onAudioError(what, extra);
            }
        }
    }

    @Override
    public void onAudioItemChanged(AudioItem audioItem, int position) throws RemoteException {
        LogUtils.d(TAG, "onAudioItemChanged,  audioItem: " + audioItem + "  ,index:" + position);
        // Listeners hear of the change before the config audio id is updated to the new item.
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (IAudioListener listener : listeners) {
                listener.onAudioItemChanged(audioItem, position);
            }
        }
        //更新音频id
        BaseApplication.getInstance().putConfigValue("global_key_audio_on_id", audioItem.getAudioId());
    }

    @Override
    public void onAudioPlayingChanged(AudioItem audioItem, int position, boolean isPlaying) throws RemoteException {
        LogUtils.d(TAG, "onAudioPlayingChanged,  audioItem:  " + audioItem + "  ,index:" + position + "  ,isPlaying:" + isPlaying);
        // Only a change to playing creates the view; a pause with no view leaves things as they
        // are.
        if (isPlaying) {
            ensureFloatingView();
        }
        if (floatingView != null) {
            floatingView.updatePlayState(isPlaying);
        }
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (IAudioListener listener : listeners) {
                listener.onAudioPlayingChanged(audioItem, position, isPlaying);
            }
        }
        //更新音频id
        BaseApplication.getInstance().putConfigValue("global_key_audio_on_id", audioItem.getAudioId());
    }

    @Override
    public void onAudioScrollChanged(boolean isScrolledOut) throws RemoteException {
        // Only logged, because the floating view has no scrolled-out state.
        LogUtils.d(TAG, "onAudioScrollChanged(), isScrolledOut:" + isScrolledOut);
    }

    @Override
    public void onAudioSpeedChanged(float speed) throws RemoteException {
        // Only logged; speed is not shown in the floating view.
        LogUtils.d(TAG, "onAudioScrollChanged(), speed:" + speed);
    }

    @Override
    public void onAudioProgressChanged(long position, long duration) throws RemoteException {
        LogUtils.d(TAG, "onAudioProgressChanged,  current:" + position + "  ,duration:" + duration);
        // Makes sure the view exists but passes no progress to it, since it shows only play state;
        // listeners still get every tick.
        ensureFloatingView();
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (IAudioListener listener : listeners) {
                listener.onAudioProgressChanged(position, duration);
            }
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    // --------------------------------- lifecycle methods ------------------------------------
    @oc(ec.a_2.ON_CREATE)
    public void onCreate() {
        LogUtils.d(TAG, "onCreate()");
        if (activity != null) {
            // BIND_AUTO_CREATE starts the service if needed; audioService stays null until
            // onServiceConnected runs later.
            activity.bindService(new Intent(activity, AudioService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @oc(ec.a_2.ON_DESTROY)
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy()");
        // Unregisters from whichever service is currently connected, then unbinds; setting
        // activity to null makes the view helpers and openCourse do nothing from then on.
        unregisterListener(audioService);
        if (serviceConnection != null) {
            activity.unbindService(serviceConnection);
        }
        activity = null;
    }

}
