/*
 * Wraps one ExoPlayer drawing on a SurfaceView that it adds to the given container. It turns
 * ExoPlayer's state changes into Callback events. The first ready state counts as prepared, and
 * later buffering becomes start and end pairs. While playing, a main-thread task reports the
 * position every 500 ms. Chat goes out through the shared LiveRoomClient as a chat Packet. release
 * must be the last call, because it stops the progress task, frees the player and removes the
 * surface.
 */
package com.melsanor.melsanor_live_sdk.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.melsanor.melsanor_live_sdk.websocket.LiveRoomClient;
import com.melsanor.melsanor_live_sdk.websocket.Packet;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The room's player: plays the live stream or the recording (ExoPlayer) on a surface in the video
 * container, reports preparing, buffering, progress (every 500 ms while playing) and completion,
 * and sends the member's chat messages to the room.
 */
public class LivePlayer implements IMediaPlayer, Player.Listener {

    /**
     * All callbacks run on the thread that ExoPlayer reports on, the one that built it, so the
     * host can touch views there.
     */
    public interface Callback {
        void onPrepared(IMediaPlayer player);

        void onCompletion(IMediaPlayer player);

        void onBufferingStart();

        void onBufferingEnd();

        void onProgress(long progress, long duration);
    }

    /**
     * In milliseconds; this is the gap between progress reports while playing.
     */
    private static final long PROGRESS_INTERVAL = 500;

    private final SimpleExoPlayer player;
    private final SurfaceView surfaceView;
    private final FrameLayout videoContainer;
    private final LiveRoomClient room;
    private final Callback callback;
    /**
     * Bound to the main looper, so progressTask always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared by play, so each new url raises onPrepared once on its first ready state.
     */
    private boolean prepared;
    /**
     * Makes sure onBufferingEnd only follows an onBufferingStart.
     */
    private boolean buffering;

    /**
     * Reposts itself, so there is one chain of reports that only removeCallbacks stops.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // getDuration is ExoPlayer's unset value until the length is known, so the UI should
            // expect that.
            callback.onProgress(player.getCurrentPosition(), player.getDuration());
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public LivePlayer(Context context, FrameLayout videoContainer, LiveRoomClient room, Callback callback) {
        this.videoContainer = videoContainer;
        this.room = room;
        this.callback = callback;
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(this);
        surfaceView = new SurfaceView(videoContainer.getContext());
        videoContainer.addView(surfaceView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Attached once here; every stream played later draws on this same surface.
        player.setVideoSurfaceView(surfaceView);
    }

    /** Plays the stream at url from its start (again if it is the one already playing). */
    public void play(String url) {
        // Reset before the new item so that its first ready state raises onPrepared again.
        prepared = false;
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
    }

    public void sendMsg(String content) {
        Packet packet = new Packet(Packet.CHAT);
        packet.content = content;
        // The send result is dropped; after the client closes, the message is silently lost.
        room.send(packet);
    }

    public boolean isPlaying() {
        // Also true while buffering with play requested, because only ended and idle count as not
        // playing.
        return player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED
                && player.getPlaybackState() != Player.STATE_IDLE;
    }

    /** Plays on; an ended recording starts over. */
    public void start() {
        // Without this seek, play on an ended item would stay at the end; so resuming an ended
        // recording restarts it from 0.
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.play();
    }

    public void pause() {
        player.pause();
    }

    public void seekTo(int position) {
        // In milliseconds; the int is widened to ExoPlayer's long.
        player.seekTo(position);
    }

    public void setSpeed(float speed) {
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    public void stop() {
        player.stop();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    public void release() {
        // Removed first, so a pending progress report cannot read the released player.
        handler.removeCallbacks(progressTask);
        player.release();
        videoContainer.removeView(surfaceView);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            if (!prepared) {
                prepared = true;
                callback.onPrepared(this);
            } else if (buffering) {
                buffering = false;
                callback.onBufferingEnd();
            }
        } else if (state == Player.STATE_BUFFERING && prepared) {
            buffering = true;
            callback.onBufferingStart();
        } else if (state == Player.STATE_ENDED) {
            // Reports a final position equal to the duration, so the progress bar reaches its end
            // before completion.
            callback.onProgress(player.getDuration(), player.getDuration());
            callback.onCompletion(this);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Removes before posting, so repeated true events never start a second report chain.
        handler.removeCallbacks(progressTask);
        if (isPlaying) {
            handler.post(progressTask);
        }
    }
}
