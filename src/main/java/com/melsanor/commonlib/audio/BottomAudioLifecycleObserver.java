/*
 * Keeps a bottom audio player panel in an activity in step with the bound AudioService through its
 * IAudioService interface. onCreate binds the service, and once it connects the observer registers
 * itself as the service's callback and builds the panel if the service reports it is active.
 * Commands from the panel and from AudioObserver callers go to the service, while service
 * callbacks update the panel, are relayed to every added IAudioListener and record the current
 * audio id in application config. audioService and playerView are the shared state that nearly
 * every method checks before acting, so commands made before the connection or after a disconnect
 * are dropped.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.commonlib.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioObserver;
import unnamed.CollectionUtils;
import unnamed.IAudioListener;
import unnamed.IAudioService;
import unnamed.LogUtils;
import unnamed.ec;
import unnamed.oc;

public class BottomAudioLifecycleObserver implements AudioObserver, IAudioListener, AudioPlayerView.OnAudioUIListener, AudioPlayerView.OnAudioAnimListener {

    private static final String TAG = "AudioLifecycleObserver";
    /**
     * Host activity, used to bind the service and to host the panel; onDestroy sets it to null,
     * after which creating or removing the panel does nothing.
     */
    private Activity activity;

    /**
     * Null until onServiceConnected and again after a disconnect; every command checks it and is
     * dropped while it is null.
     */
    private IAudioService audioService;

    /**
     * Panel attached to the content view; null means none is shown, which is what ensurePlayerView
     * tests before building one.
     */
    protected AudioPlayerView playerView;

    /**
     * Last list given to setAudioItems, kept so playItem can bounds-check an index locally before
     * calling the service.
     */
    protected List<AudioItem> audioItems;

    /**
     * Targets that service callbacks are relayed to, created lazily by the first addListener call.
     */
    protected List<IAudioListener> listeners;

    /**
     * Read only in createPlayerView, so it must be set before the panel is built to have any
     * effect on it.
     */
    protected int bottomMargin;

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d(TAG, "onServiceConnected()");
            // For a binder in another process this yields a proxy whose calls can throw
            // RemoteException; in the same process it returns the local service object.
            audioService = IAudioService.Stub.asInterface(service);
            registerListener(audioService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d(TAG, "onServiceDisconnected()");
            // Removing the view lets the next ensurePlayerView after a reconnect build a
            // fresh view tied to the new service.
            audioService = null;
            removePlayerView();
        }
    };

    public BottomAudioLifecycleObserver(Activity activity) {
        this.activity = activity;
    }

    //----------------------------------- some utils methods ---------------------------------
    private void registerListener(IAudioService audioService) {
        // Registering comes first so that no callback is missed; if playback is already active
        // when the activity connects, the panel is built at once instead of waiting for the next
        // playing or progress callback.
        try {
            if (audioService != null) {
                audioService.registerCallback(this);
                if (audioService.isActive()) {
                    ensurePlayerView();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onDestroy so that the service stops calling back into an observer whose activity
     * is going away.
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
     * Builds the panel from a snapshot of the service state (play state, duration, speed and
     * progress) before attaching it, so the panel matches the service without waiting for the next
     * callback; each getter is a separate service call.
     */
    private void createPlayerView() {
        // With no activity or no service there is nothing to read from or attach to, so playerView
        // stays null and a later ensurePlayerView can try again.
        if (activity == null || audioService == null) {
            return;
        }
        playerView = new AudioPlayerView(activity);
        try {
            playerView.updatePlayState(audioService.isPlaying());
            playerView.setDuration(audioService.getDuration());
            playerView.updateSpeed(audioService.getSpeed());
            playerView.updateProgress(audioService.getCurrentPosition(), audioService.getDuration());
            playerView.setOnAudioAnimListener(this);
            playerView.setOnAudioUIListener(this);
            ConstraintLayout.b layoutParams = new ConstraintLayout.b(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.k = 0;
            layoutParams.bottomMargin = bottomMargin;
            // The panel is added to the window's content container, on top of the activity's own
            // layout; if that container is not found, the panel is built but never shown.
            ViewGroup contentView = getContentView(activity);
            if (contentView != null) {
                contentView.addView(playerView, layoutParams);
            }
            // Scrolled-out state is held by the service, so a newly built panel starts in whatever
            // scroll state the service reports.
            playerView.setScrolledOut(audioService.isScrolledOut());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared entry point for the connection and the callbacks; a panel is built only when none
     * exists, so repeated calls do not add duplicate views.
     */
    private void ensurePlayerView() {
        if (playerView == null) {
            createPlayerView();
        }
    }

    /**
     * playerView is set to null after detaching so that the next ensurePlayerView builds a new
     * panel; once onDestroy has set activity to null, this leaves everything as it is.
     */
    private void removePlayerView() {
        if (activity != null && playerView != null) {
            ViewGroup contentView = getContentView(activity);
            if (contentView != null) {
                contentView.removeView(playerView);
            }
            playerView = null;
        }
    }

    private ViewGroup getContentView(Activity activity) {
        // Window.ID_ANDROID_CONTENT is the container that holds the activity's content layout, so
        // views added to it overlay the activity's UI.
        return activity != null ? (ViewGroup) activity.getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT) : null;
    }

    // -------------------------------- ui operate ------------------------------
    @Override
    public void close() {
        // The panel is removed locally right after the service accepts the close; if the close
        // call throws, the removal step is skipped.
        if (audioService != null) {
            try {
                audioService.close();
                removePlayerView();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void togglePlay(boolean isPlaying) {
        // Sends the desired state in a single setPlaying call, whereas the floating observer maps
        // it onto start or pause.
        if (audioService != null) {
            try {
                audioService.setPlaying(isPlaying);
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
    public void playItem(int index) {
        // The index is checked against the locally held list: with 3 items only 0 to 2 reach
        // playAt, and with no list set every index is ignored.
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

    @Override
    public void setViewVisible(boolean isScrolledOut) {
        // Only animates the local panel; the service is not told, so the value returned by its
        // isScrolledOut is not changed here.
        if (playerView != null) {
            playerView.animateVisibility(isScrolledOut);
        }
    }

    @Override
    public void setAudioItems(List<AudioItem> list, int position, boolean isPlay) {
        // The list is stored even when it is null or empty, but only a non-empty list is sent to
        // the service, so an empty list disables playItem locally without changing playback.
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

    // -------------------------------- listeners ------------------------------
    @Override
    public void addListener(IAudioListener listener) {
        // Duplicates are detected with contains (equals), so adding the same listener twice still
        // delivers each callback once.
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
        // The panel is removed first, then listeners are told, and finally the stored audio id is
        // reset to -1 and the course round is cleared, so config read afterwards shows no active
        // audio.
        removePlayerView();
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
        // The end of a track only switches the panel to not-playing; the panel stays and the
        // stored audio id is kept.
        if (playerView != null) {
            playerView.updatePlayState(false);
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
        // Listeners are notified before the config audio id is switched to the new item.
        LogUtils.d(TAG, "onAudioItemChanged,  audioItem: " + audioItem + "  ,index:" + position);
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
        // Only a change to playing creates the panel; a pause while no panel exists just updates
        // nothing.
        if (isPlaying) {
            ensurePlayerView();
        }
        if (playerView != null) {
            playerView.updatePlayState(isPlaying);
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
        LogUtils.d(TAG, "onAudioScrollChanged(), isScrolledOut:" + isScrolledOut);
        if (playerView != null) {
            playerView.setScrolledOut(isScrolledOut);
        }
    }

    @Override
    public void onAudioSpeedChanged(float speed) throws RemoteException {
        LogUtils.d(TAG, "onAudioScrollChanged(), speed:" + speed);
        if (playerView != null) {
            playerView.updateSpeed(speed);
        }
    }

    @Override
    public void onAudioProgressChanged(long position, long duration) throws RemoteException {
        LogUtils.d(TAG, "onAudioProgressChanged,  current:" + position + "  ,duration:" + duration);
        // Every progress tick makes sure the panel exists, so the panel also appears when the
        // activity connected before playback started.
        ensurePlayerView();
        if (playerView != null) {
            playerView.updateProgress(position, duration);
        }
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
        // BIND_AUTO_CREATE starts the service if it is not running; onServiceConnected arrives
        // later, so audioService is still null when this method returns.
        LogUtils.d(TAG, "onCreate()");
        if (activity != null) {
            activity.bindService(new Intent(activity, AudioService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @oc(ec.a_2.ON_DESTROY)
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy()");
        // Unregistering uses the current service, so nothing is sent if it has already
        // disconnected; setting activity to null afterwards turns the view helpers into no-ops.
        unregisterListener(audioService);
        if (serviceConnection != null) {
            activity.unbindService(serviceConnection);
        }
        activity = null;
    }

}
