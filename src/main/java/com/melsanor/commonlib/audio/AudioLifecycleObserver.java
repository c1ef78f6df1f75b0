/*
 * Binds to AudioService when the observed lifecycle reaches ON_CREATE and turns the returned
 * binder into an AudioPlayerInterface. It then registers itself as that service's listener and
 * puts a player view on top of the activity's content. Each service callback updates the player
 * view and is then passed, in add order, to every AudioListener added through addListener. UI
 * events from the player view (play, pause, seek, speed, close, slide) go back to the service. The
 * shared fields service and playerView are set only by the connection and by createPlayerView.
 * ON_DESTROY removes the view, unregisters, unbinds and clears activity.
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

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioListener;
import unnamed.AudioPlayerInterface;
import unnamed.AudioStateCallback;
import unnamed.CollectionUtils;
import unnamed.Logger;
import unnamed.PlayerViewFactory;

public class AudioLifecycleObserver implements LifecycleObserver, AudioListener, PlayerView.UiListener, PlayerView.SlideListener, PlayerView.PlayEventListener {

    private static final String TAG = "AudioLifecycleObserver";

    public Activity activity;

    public PlayerView playerView;

    /**
     * Passed to PlayerViewFactory and used to choose which listeners createPlayerView sets: 0 sets
     * the play-event listener, 1 sets the anim and UI listeners, and any other value sets none.
     */
    public int mode = 0;

    public AudioPlayerInterface service;

    /**
     * Stays null until the first addListener call, which is why every dispatch loop first checks
     * CollectionUtils.isNotEmpty.
     */
    public List<AudioListener> listeners;

    /**
     * May be null; it is told about closing through state 4 and about course navigation.
     */
    public AudioStateCallback callback;

    public AudioLifecycleObserver(Activity activity, AudioStateCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Null is ignored and an entry already present by equals is skipped, so each listener gets
     * each event once, in the order it was added.
     */
    public void addListener(AudioListener listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * The android.R.id.content view of the window is the parent that the player view is attached
     * to and removed from; this returns null once activity has been cleared.
     */
    public final ViewGroup getContentView(Activity activity) {
        if (activity != null) {
            return activity.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return null;
    }

    /**
     * Returns null, so this listener carries no binder of its own.
     */
    @Override
    public IBinder asBinder() {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Logger.log(TAG, "onCreate()");
        if (activity != null) {
            // BIND_AUTO_CREATE starts the service if needed, but the binder arrives later in
            // onServiceConnected, so until then service is null and every service-backed method
            // does nothing.
            activity.bindService(new Intent(activity, AudioService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Logger.log(TAG, "onDestroy()");
        // The view has to be removed while activity is still set, because removePlayerView needs
        // it. Unregistering happens before unbinding, and activity is cleared last.
        removePlayerView();
        detachService(service);
        if (serviceConnection != null) {
            activity.unbindService(serviceConnection);
        }
        activity = null;
    }

    /**
     * Registration comes first and the view is built after it in the same try, so a
     * RemoteException from registerListener leaves no view on screen.
     */
    public final void attachService(AudioPlayerInterface service) {
        if (service != null) {
            try {
                service.registerListener(this);
                createPlayerView();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public final void detachService(AudioPlayerInterface service) {
        if (service != null) {
            try {
                service.unregisterListener(this);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * playerView is cleared even when no content view is found, so the next createPlayerView
     * builds a fresh view.
     */
    public final void removePlayerView() {
        if (activity != null && playerView != null) {
            ViewGroup contentView = getContentView(activity);
            if (contentView != null) {
                contentView.removeView(playerView);
            }
            playerView = null;
        }
    }

    /**
     * A view is built only when a service is connected, no view exists yet and service.isLooping()
     * returns true. Otherwise this returns and the view is tried again on later playing or
     * progress events.
     */
    public final void createPlayerView() {
        if (service != null && playerView == null) {
            try {
                if (!service.isLooping()) {
                    return;
                }
                playerView = PlayerViewFactory.create(activity, mode);
                if (playerView != null) {
                    playerView.attach(getContentView(activity), service);
                    if (mode == 0) {
                        playerView.setOnPlayEventListener(this);
                    } else if (mode == 1) {
                        playerView.setOnAudioAnimListener(this);
                        playerView.setOnAudioUIListener(this);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Logger.log(TAG, "onServiceConnected()");
            // The service field is set before attachService so that createPlayerView, called
            // inside it, sees the connection.
            service = AudioPlayerInterface.AudioPlayerStub.asInterface(binder);
            attachService(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.log(TAG, "onServiceDisconnected()");
            // Only the service reference is cleared; any player view stays on screen, but the UI
            // events it sends do nothing until a new connection arrives.
            service = null;
        }

    };

    @Override
    public void onSlideFinished(boolean looking) {
        if (service != null) {
            try {
                service.setLooping(looking);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClose() {
        if (service != null) {
            try {
                service.close();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSpeedChanged(float speed) {
        if (service != null) {
            try {
                service.setSpeed(speed);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPlay() {
        if (service != null) {
            try {
                service.play();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        if (service != null) {
            try {
                service.pause();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSeekTo(int positionInMillis) {
        if (service != null) {
            try {
                service.seekTo(positionInMillis);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        if (isPlaying) {
            onPlay();
        } else {
            onPause();
        }
    }

    @Override
    public void onAudioError(int errorCode, String message) throws RemoteException {
        Logger.log(TAG, "onAudioError(), code:" + errorCode + " ,message:" + message);
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioListener listener : listeners) {
                listener.onAudioError(errorCode, message);
            }
        }
    }

    @Override
    public void onAudioPlayingChanged(AudioItem currentAudioItem, boolean isPlaying) throws RemoteException {
        Logger.log(TAG, "onAudioPlayingChanged(), audioItem:" + currentAudioItem + " ,isPlaying:" + isPlaying);
        // Building the view first lets the bar appear on the first playing event and receive
        // setPlaying right away.
        if (isPlaying) {
            createPlayerView();
        }
        if (playerView != null) {
            playerView.setPlaying(isPlaying);
        }
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioListener listener : listeners) {
                listener.onAudioPlayingChanged(currentAudioItem, isPlaying);
            }
        }
    }

    @Override
    public void onAudioScrollChanged(boolean isScrolledOut) throws RemoteException {
        Logger.log(TAG, "onAudioScrollChanged(), isScrolledOut:" + isScrolledOut);
        if (playerView != null) {
            // The view is hidden while the content is scrolled out and shown again when it scrolls
            // back.
            playerView.setHidden(isScrolledOut);
        }
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioListener listener : listeners) {
                listener.onAudioScrollChanged(isScrolledOut);
            }
        }
    }

    @Override
    public void onAudioProgressChanged(long currentDurationInMillis, long totalDurationInMillis) throws RemoteException {
        Logger.log(TAG, "onAudioProgressChanged(), current:" + currentDurationInMillis + " ,duration:" + totalDurationInMillis);
        // Each progress tick retries building a view that was skipped earlier, for example because
        // isLooping was false at connect time.
        if (playerView == null) {
            createPlayerView();
        }
        if (playerView != null) {
            playerView.updateProgress(currentDurationInMillis, totalDurationInMillis);
        }
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioListener listener : listeners) {
                listener.onAudioProgressChanged(currentDurationInMillis, totalDurationInMillis);
            }
        }
    }

    @Override
    public void onAudioItemChanged(AudioItem audioItem, int audioCount) throws RemoteException {
        Logger.log(TAG, "onAudioItemChanged(), audioItem:" + audioItem + " ,index:" + audioCount);
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioListener listener : listeners) {
                // Each listener gets the item change followed at once by a playing=true change
                // before the next listener is called; the player view is not touched here.
                listener.onAudioItemChanged(audioItem, audioCount);
                listener.onAudioPlayingChanged(audioItem, true);
            }
        }
    }

    @Override
    public void onAudioEnd() throws RemoteException {
        Logger.log(TAG, "onAudioEnd()");
        if (playerView != null) {
            // The view is kept but shown as not playing.
            playerView.setPlaying(false);
        }
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioListener listener : listeners) {
                listener.onAudioEnd();
            }
        }
    }

    @Override
    public void onAudioSpeedChanged(float speed) throws RemoteException {
        Logger.log(TAG, "onAudioSpeedChanged(), speed:" + speed);
        if (playerView != null) {
            playerView.setSpeed(speed);
        }
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioListener listener : listeners) {
                listener.onAudioSpeedChanged(speed);
            }
        }
    }

    @Override
    public void onAudioClose() throws RemoteException {
        Logger.log(TAG, "onAudioClose()");
        // The view is removed before callback and listeners are told, so none of them still sees
        // the bar.
        removePlayerView();
        if (callback != null) {
            callback.onNotifyAudioState(4);
        }
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioListener listener : listeners) {
                listener.onAudioClose();
            }
        }
    }

    @Override
    public void onNavToCourse() {
        if (callback != null) {
            callback.onNavToCourse();
        }
    }

    /**
     * The view is rebuilt with the new mode, but the new view appears only if createPlayerView's
     * conditions hold; otherwise the bar stays removed until a later event.
     */
    public void setMode(int mode) {
        this.mode = mode;
        removePlayerView();
        createPlayerView();
    }

    /**
     * A null or empty list is ignored, and items set while disconnected are dropped rather than
     * queued.
     */
    public void setAudioItems(List<AudioItem> urls, boolean playImmediately) {
        if (CollectionUtils.isNotEmpty(urls)) {
            if (service != null) {
                try {
                    service.setAudioItems(urls, playImmediately);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setAudioItemsAndPlay(List<AudioItem> urls) {
        setAudioItems(urls, true);
    }

    /**
     * Returns null when no service is connected or the remote call fails.
     */
    public AudioItem getCurrentAudioItem() {
        if (service != null) {
            try {
                return service.getCurrentItem();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns false both when nothing is playing and when the service cannot be reached.
     */
    public boolean isPlaying() {
        if (service != null) {
            try {
                return service.isPlaying();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void closeAudio() {
        if (service != null) {
            try {
                service.close();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setPlayerViewVisible(boolean isVisible) {
        // Does nothing while no view exists.
        if (playerView != null) {
            playerView.animateShown(isVisible);
        }
    }

}
