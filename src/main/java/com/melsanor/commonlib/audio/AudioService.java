/*
 * Plays a list of audio URLs with ExoPlayer inside an Android bound service, and lets callers
 * control it through the binder stub returned from onBind. setAudioItems builds a fresh player and
 * playlist, play and pause drive it and manage audio focus, and close or onDestroy release it.
 * Player callbacks and a once-per-second progress poll on the handler update shared fields
 * (position, duration, currentIndex, playing, ended) and are passed on to registered AudioListener
 * clients through the dispatch methods. Until setAudioItems has run there is no player, so play,
 * pause, seekTo and setSpeed do nothing.
 */
package com.melsanor.commonlib.audio;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioListener;
import unnamed.AudioPlayerInterface;
import unnamed.CollectionUtils;
import unnamed.Logger;

public class AudioService extends Service implements Player.EventListener {
    private static final String TAG = "AudioService";


    /**
     * Null until setAudioItems calls createPlayer, and set back to null by releasePlayer; the stub
     * methods that touch it check for null first.
     */
    public ExoPlayer player;
    /**
     * Created in onCreate; progressTask keeps rescheduling itself on it.
     */
    public Handler handler;

    /**
     * Last sampled values; getDuration and getCurrentPosition fall back to them when there is no
     * player, and close zeroes both before releasing it.
     */
    public long position;
    public long duration;
    /**
     * Set true by setAudioItems and false by close; getCurrentItem returns null while it is false,
     * and the stub's isLooping returns it.
     */
    public boolean showing;
    /**
     * Follows the player's isPlaying as reported to onIsPlayingChanged, except for the report
     * swallowed after a seek; progressTask stops rescheduling once it is false.
     */
    public boolean playing;
    // callbacks registered by clients
    public List<AudioListener> listeners;

    /**
     * Written only by setLooping and read back by isPaused; each change goes to dispatchScroll.
     */
    public boolean scrolledOut;

    /**
     * createPlayer applies it to every new player, so a speed set earlier is kept when
     * setAudioItems rebuilds the player.
     */
    public float speed = 1F;
    /**
     * Index into audioItems matching the player's window; reset to 0 by setAudioItems and close,
     * and re-read from the player in onPositionDiscontinuity.
     */
    public int currentIndex;
    /**
     * Created lazily and then reused, so abandonAudioFocus gets the same instance that was passed
     * to requestAudioFocus.
     */
    public AudioFocusListener focusListener;
    public List<AudioItem> audioItems;
    /**
     * Set by seekTo to whether the player was playing; when true, the next onIsPlayingChanged is
     * consumed without changing playing or notifying listeners.
     */
    public boolean skipPlaying;
    /**
     * Set when the player reaches STATE_ENDED; play then seeks back to the start of the current
     * item before resuming.
     */
    public boolean ended;


    /**
     * While playing, samples the player each second, stores the values, and dispatches progress
     * only when position does not exceed duration. For example, position 3000 with duration 180000
     * is dispatched. While the duration is unknown, ExoPlayer reports C.TIME_UNSET, a large
     * negative value, so nothing is sent. When playing is false or the player is null, the task
     * returns without reposting, which ends the loop.
     */
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (handler != null && player != null && playing) {
                long curDuration = player.getDuration();
                long curPosition = player.getCurrentPosition();
                Logger.debug(TAG, "duration:" + curDuration + "  ,currentPosition:" + curPosition);
                duration = curDuration;
                position = curPosition;
                if (curPosition <= curDuration) {
                    dispatchProgress(curPosition, curDuration);
                }
                handler.postDelayed(progressTask, 1000L);
            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug(TAG, "onBind()");
        // Each bind gets a new stub, but all stubs read and write this service's fields.
        return new AudioPlayerInterface.AudioPlayerStub() {

            @Override
            public void setSpeed(float speed) throws RemoteException {
                Logger.debug(TAG, "setSpeed(), speed:" + speed);
                // An unchanged speed is ignored. With no player, the new value is not stored
                // either, so the next createPlayer keeps the old speed.
                if (player != null && AudioService.this.speed != speed) {
                    AudioService.this.speed = speed;
                    PlaybackParameters playbackParameters = new PlaybackParameters(speed);
                    player.setPlaybackParameters(playbackParameters);
                    dispatchSpeed(speed);
                }
            }

            @Override
            public float getSpeed() throws RemoteException {
                Logger.debug(TAG, "getPlaySpeed(), speed:" + speed);
                return speed;
            }

            @Override
            public void registerListener(AudioListener listener) throws RemoteException {
                // The list is created on first registration; a listener registered twice is stored
                // twice and notified twice.
                if (listeners == null) {
                    listeners = new ArrayList<>();
                }
                listeners.add(listener);
            }

            @Override
            public void unregisterListener(AudioListener listener) throws RemoteException {
                // remove takes out only the first matching entry.
                if (listeners != null && listeners.contains(listener)) {
                    listeners.remove(listener);
                }
            }

            @Override
            public void play() throws RemoteException {
                Logger.debug(TAG, "start()");
                if (player != null) {
                    // An ended playlist would not restart on play alone, so it is first moved to
                    // position 0 of the current item.
                    if (ended) {
                        ended = false;
                        player.seekTo(currentIndex, 0L);
                    }

                    player.play();
                    startFocusRequest();
                }
            }

            @Override
            public void pause() throws RemoteException {
                Logger.debug(TAG, "pause()");
                if (player != null) {
                    // Focus is abandoned before pausing, so the focus listener no longer gets the
                    // AUDIOFOCUS_GAIN that would call play again.
                    abandonFocus();
                    player.pause();
                }
            }

            @Override
            public void close() throws RemoteException {
                Logger.debug(TAG, "close()");
                // Fields are reset before the player is released, so the getters report 0 once it
                // is null. audioItems is kept, but getCurrentItem returns null because showing is
                // false.
                showing = false;
                playing = false;
                position = 0;
                duration = 0;
                currentIndex = 0;
                stopProgress();
                releasePlayer();
                dispatchAudioClose();
            }

            @Override
            public void seekTo(int progress) throws RemoteException {
                Logger.debug(TAG, "seekTo(), progress:" + progress);
                if (player != null) {
                    // Remembers whether playback was running, so the playing-state report caused
                    // by the seek is swallowed in onIsPlayingChanged; progress is a position in
                    // milliseconds within the current item.
                    skipPlaying = player.isPlaying();
                    player.seekTo(progress);
                }
            }

            @Override
            public boolean isPlaying() throws RemoteException {
                Logger.debug(TAG, "isPlaying()");
                return player != null && player.isPlaying();
            }

            @Override
            public long getDuration() throws RemoteException {
                Logger.debug(TAG, "getDuration()");
                return player != null ? player.getDuration() : duration;
            }

            @Override
            public long getCurrentPosition() throws RemoteException {
                Logger.debug(TAG, "getCurrentPosition()");
                return player != null ? player.getCurrentPosition() : position;
            }

            @Override
            public void setLooping(boolean looping) throws RemoteException {
                Logger.debug(TAG, "setAudioScrolledOut(), scrolledOut:" + looping);
                // Listeners are told only when the value actually changes.
                if (scrolledOut != looping) {
                    scrolledOut = looping;
                    dispatchScroll(looping);
                }
            }

            @Override
            public boolean isLooping() throws RemoteException {
                Logger.debug(TAG, "showAudioView(): " + showing);
                return showing;
            }

            @Override
            public boolean isPaused() throws RemoteException {
                Logger.debug(TAG, "isAudioScrolledOut(),  mIsScrolledOut:" + scrolledOut);
                return scrolledOut;
            }

            @Override
            public AudioItem getCurrentItem() {
                Logger.debug(TAG, "currentPlayingItem()");
                // Returns null when nothing is showing or the item list is null or empty.
                return showing && CollectionUtils.isNotEmpty(audioItems) ? audioItems.get(currentIndex) : null;
            }

            @Override
            public void setAudioItems(List<AudioItem> audioItems, boolean autoPlay) throws RemoteException {
                Logger.debug(TAG, "setAudioItems(), audioItems:" + audioItems + " ,autoPlay:" + autoPlay);
                // Any previous player is discarded and the playlist restarts from the first item;
                // the new player registers this service as its listener again in createPlayer.
                releasePlayer();
                showing = true;
                AudioService.this.audioItems = audioItems;
                currentIndex = 0;
                createPlayer();
                // With a null or empty list, the player is still created but gets no media and is
                // not prepared.
                if (CollectionUtils.isNotEmpty(audioItems)) {
                    List<MediaItem> playlist = new ArrayList<>();
                    for (AudioItem audioItem : audioItems) {
                        // One MediaItem per AudioItem, in the same order, so the player's window
                        // index equals the audioItems index that onPositionDiscontinuity relies
                        // on.
                        playlist.add(MediaItem.fromUri(audioItem.getUrl()));
                    }

                    player.setMediaItems(playlist, currentIndex, 0L);

                    player.prepare();
                    // Without autoPlay, the player is prepared but stays paused and no focus is
                    // requested.
                    if (autoPlay) {
                        player.setPlayWhenReady(true);
                        startFocusRequest();
                    }
                }
            }

        };
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.debug(TAG, "onCreate()");
        // onCreate runs on the main thread, so this is the main looper, the same one createPlayer
        // gives the player; player callbacks and progressTask therefore run on one thread.
        handler = new Handler(Looper.myLooper());
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy()");
        playing = false;
        releasePlayer();
        super.onDestroy();
    }

    /**
     * stop comes before release; setting the field to null makes a second call do nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public final void createPlayer() {
        // The player gets the main looper, so its listener callbacks arrive on the thread that
        // also runs progressTask.
        player = new SimpleExoPlayer.Builder(this.getApplicationContext())
                .setLooper(Looper.getMainLooper())
                .build();
        PlaybackParameters playbackParameters = new PlaybackParameters(speed);
        player.setPlaybackParameters(playbackParameters);
        player.addListener(this);
    }

    // Progress updates end on their own once playback is no longer flagged as playing.
    public final void stopProgress() {
    }

    /**
     * As in every dispatch method, a RemoteException from one client is caught per listener, so
     * the remaining clients are still called.
     */
    public final void dispatchAudioClose() {
        if (listeners != null) {
            for (AudioListener listener : listeners) {
                try {
                    listener.onAudioClose();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void dispatchAudioEnd() {
        if (listeners != null) {
            for (AudioListener listener : listeners) {
                try {
                    listener.onAudioEnd();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void dispatchAudioError(int errorCode, String message) {
        if (listeners != null) {
            for (AudioListener listener : listeners) {
                try {
                    listener.onAudioError(errorCode, message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void dispatchItemChanged(AudioItem item, int index) {
        if (listeners != null) {
            for (AudioListener listener : listeners) {
                try {
                    listener.onAudioItemChanged(item, index);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // The last registered listener is not notified.
    public final void dispatchScroll(boolean scroll) {
        // With three listeners, size is 3 and only indices 0 and 1 are called.
        if (listeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                if (i != size - 1) {
                    try {
                        listeners.get(i).onAudioScrollChanged(scroll);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public final void dispatchPlayingChanged(AudioItem item, boolean isPlaying) {
        if (listeners != null) {
            for (AudioListener listener : listeners) {
                try {
                    listener.onAudioPlayingChanged(item, isPlaying);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void dispatchProgress(long curPosition, long duration) {
        if (listeners != null) {
            for (AudioListener listener : listeners) {
                try {
                    listener.onAudioProgressChanged(curPosition, duration);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void dispatchSpeed(float speed) {
        if (listeners != null) {
            for (AudioListener listener : listeners) {
                try {
                    listener.onAudioSpeedChanged(speed);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Logger.debug(TAG, "onIsLoadingChanged(),  isLoading:" + isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Logger.debug(TAG, "onIsPlayingChanged(),  isPlaying:" + isPlaying);
        // Consumes exactly one report after a seek, then clears the flag so later changes are
        // handled normally.
        if (skipPlaying) {
            skipPlaying = false;
            return;
        }
        playing = isPlaying;
        // Starting refreshes the duration and posts progressTask; stopping relies on playing now
        // being false, which ends the task on its next run.
        if (isPlaying) {
            duration = player.getDuration();
            startProgressUpdates();
        } else {
            stopProgress();
        }
        if (audioItems != null) {
            // Listeners receive the item at currentIndex together with the new playing state.
            AudioItem currentPlay = audioItems.get(currentIndex);
            if (currentPlay != null) {
                dispatchPlayingChanged(currentPlay, isPlaying);
            }
        }
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Logger.debug(TAG, "onMediaItemTransition(),  reason:" + reason);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Logger.debug(TAG, "onPlaybackStateChanged(),  state:" + state);
        if (state == Player.STATE_ENDED) {
            ended = true;
            dispatchAudioEnd();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Logger.debug(TAG, "onPlayerError(),  error:" + error.getMessage());
        // Every player error reaches listeners with the fixed code 101 and the exception's
        // message.
        dispatchAudioError(101, error.getMessage());
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Logger.debug(TAG, "onPositionDiscontinuity(),  reason:" + reason);
        // Only reason 0 is handled: the index and duration are re-read from the player, and
        // listeners get the item now at that index.
        if (reason == 0) {
            duration = player.getDuration();
            currentIndex = player.getCurrentWindowIndex();
            Logger.debug(TAG, "currentPlayingIndex: " + currentIndex);
            if (audioItems != null) {
                AudioItem currentPlay = audioItems.get(currentIndex);
                if (currentPlay != null) {
                    dispatchItemChanged(currentPlay, currentIndex);
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(TAG, "onStartCommand()");
        return super.onStartCommand(intent, flags, startId);
    }


    public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

        @Override
        public void onAudioFocusChange(int focusChange) {
            Logger.debug(TAG, "onAudioFocusChange(), focusChange:" + focusChange);
            // Permanent loss pauses and gain resumes; any other focus change is only logged.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (player != null) {
                    player.pause();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (player != null) {
                    player.play();
                }
            }
        }
    }


    public final void startFocusRequest() {
        if (focusListener == null) {
            focusListener = new AudioFocusListener();
        }

        AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // The result is only logged; playback has already started whether or not focus was
        // granted.
        int result = mAudioManager.requestAudioFocus(focusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.debug(TAG, "AudioManager requestAudioFocus success");
        } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            Logger.debug(TAG, "AudioManager requestAudioFocus failed");
        }
    }

    public final void startProgressUpdates() {
        if (handler != null) {
            // progressTask runs on the handler's thread and reposts itself every 1000 ms while
            // playing stays true.
            handler.post(progressTask);
        }
    }


    public final void abandonFocus() {
        // Creates the listener if needed, so the abandon call always has an instance even when
        // focus was never requested.
        if (focusListener == null) {
            focusListener = new AudioFocusListener();
        }
        AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        int result = mAudioManager.abandonAudioFocus(focusListener);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.debug(TAG, "AudioManager abandonAudioFocus success");
        } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            Logger.debug(TAG, "AudioManager abandonAudioFocus failed");
        }
    }
}
