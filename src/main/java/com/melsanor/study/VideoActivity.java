/*
 * Plays one video from videoUrl with ExoPlayer inside a custom player view below the base
 * activity's header, and switches between a portrait layout with the header and a landscape
 * full-screen layout without it. The isFullScreen flag is shared by the back key, rotation
 * changes, the player's full-screen controls and the first layout pass. Each of these paths
 * applies the same three steps: orientation, window flags and header visibility. Lifecycle and
 * network callbacks pause, resume or re-prepare the single player, which is built in
 * onContentCreated and released in onDestroy. When playback ends for an unpaid user and a QR code
 * URL is present, a contact popup is shown.
 */
package com.melsanor.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.commonlib.utils.net.NetStateReceiver;
import com.melsanor.commonlib.views.LiveLoadingView;
import com.melsanor.study.player.CustomPlayerView;

import unnamed.LiveEvent;
import unnamed.Logger;
import unnamed.NetStateRegistry;
import unnamed.PlayerControlListener;
import unnamed.PopupUtils;
import unnamed.QrCodeRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class VideoActivity extends BaseHeadActivity implements NetStateReceiver.NetStateListener {

    private static final String TAG = "VideoActivity";

    /**
     * Filled from the "video_title" extra by the generated injector. It is also used as the header
     * title and, when non-empty, as the player controller title.
     */
    public String title;

    public String videoUrl;

    /**
     * Filled from the "video_qrcode_url" extra; when null or empty, no contact popup appears at
     * the end of playback.
     */
    public String qrcodeUrl;

    private CustomPlayerView playerView;

    private SimpleExoPlayer player;

    private ImageView playButton;

    private PlayerEventListener playerListener;

    /**
     * True while the landscape full-screen layout is applied; the enter and exit callbacks check
     * it so that a repeated request does nothing.
     */
    private boolean isFullScreen = false;

    /**
     * True between onPause and onResume, so a network recovery while in the background re-prepares
     * the player without starting it.
     */
    private boolean isPaused = false;

    /**
     * Set in onHeadCreated and dereferenced on every layout switch, so the header must exist
     * before any switch runs.
     */
    private View headView;

    private LiveLoadingView loadingView;

    @Override
    public boolean needAudioPlayerView() {
        return false;
    }

    @Override
    public String getHeadTitle() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void onBackPressed() {
        // In full screen the back key only returns to portrait and restores the header; a back
        // press made in portrait finishes as usual.
        if (isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setFullScreen(false);
            headView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final int orientation = newConfig.orientation;
        // Anything other than landscape, including an undefined orientation, is treated as leaving
        // full screen.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            isFullScreen = true;
            setFullScreen(true);
            headView.setVisibility(View.GONE);
        } else {
            //竖屏
            isFullScreen = false;
            setFullScreen(false);
            headView.setVisibility(View.VISIBLE);
        }
        // The controller's top bar is shown only in full screen, which is when the header carrying
        // the title is hidden.
        playerView.setControllerTopVisibility(isFullScreen);
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);
        loadingView = findViewById(R.id.layout_loading_view);
        // The loading view stays up until the player listener reports STATE_READY.
        loadingView.setVisibility(View.VISIBLE);

        playerView = contentView.findViewById(R.id.exo_player_view);

        Logger.log("VideoActivity", "mVideoUrl = " + videoUrl);
        // playerView must be found first because initPlayer attaches the player to it.
        initPlayer();

        //注册网络状态监听器
        NetStateRegistry.register(this);

        playButton = findViewById(R.id.iv_play);
        // The button only restarts playback; whether it is shown is decided by
        // onPlayWhenReadyChanged.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.play();
                }
            }
        });

        // These callbacks repeat the back-key and rotation steps. The isFullScreen guards make a
        // tap that matches the current mode a no-op, so the landscape statistic is counted once
        // per actual switch.
        playerView.setCustomControlListener(new PlayerControlListener() {
            @Override
            public void onExitFullScreen() {
                if (isFullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    setFullScreen(false);
                    headView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onEnterFullScreen() {
                if (!isFullScreen) {
                    UserProfileManger.get().statisticChangeLandscapeClick();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    setFullScreen(true);
                    headView.setVisibility(View.GONE);
                }
            }
        });
        if (!TextUtils.isEmpty(title)) {
            playerView.setControllerTitle(title);
        }
        // Brings the first layout in line with the orientation the activity starts in; in portrait
        // nothing needs changing.
        isFullScreen = isLandscape();
        if (isFullScreen) {
            //横屏
            setFullScreen(true);
            headView.setVisibility(View.GONE);
            playerView.setControllerTopVisibility(isFullScreen);
        }
    }

    private void initPlayer() {
        // Play-when-ready is set before prepare, so playback starts by itself as soon as enough
        // media is buffered.
        player = new SimpleExoPlayer.Builder(this).build();
        MediaSource mediaSource = createMediaSource(Uri.parse(videoUrl));
        player.setMediaSource(mediaSource);
        player.setPlayWhenReady(true);
        player.prepare();

        playerListener = new PlayerEventListener();
        // The listener is kept in a field so onDestroy can remove the same instance before
        // releasing the player.
        player.addListener(playerListener);

        playerView.setPlayer(player);
        playerView.onPlayerAttached();

        // Paired with abandonAudioFocus in onDestroy.
        requireAudioFocus();
    }

    /**
     * The progressive source reads one progressive media file over HTTP, so the URL cannot be an
     * adaptive streaming manifest.
     */
    private MediaSource createMediaSource(Uri uri) {
        // Produces DataSource instances through which media data is loaded.
        DataSource.Factory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer-codelab");
        // Each call builds a new HTTP data source factory with a fixed user-agent string and wraps
        // the Uri in a MediaItem for the progressive factory.
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
    }

    private boolean isLandscape() {
        Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        // A square or undefined orientation counts as not landscape.
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // The listener is removed before release so that no later state callback touches the
            // activity's views.
            player.removeListener(playerListener);
            player.release();
        }
        // Undoes the registration made in onContentCreated.
        NetStateRegistry.unregister(this);
        abandonAudioFocus();
    }

    @Override
    public void onHeadCreated(View headView) {
        super.onHeadCreated(headView);
        this.headView = headView;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        if (player != null) {
            // Pausing keeps the player's position, so onResume can continue from the same point.
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        if (player != null) {
            // Playback resumes on every return to the foreground, whether or not it was playing
            // before.
            player.play();
        }
    }

    @Override
    public void onNetworkAvailable(LiveEvent event) {
        // 网络恢复后，播放器继续播放
        if (player != null) {
            // prepare moves a player that was left idle, for example by a load error during the
            // outage, back to buffering from its current position.
            player.prepare();
            // Playback restarts only while in the foreground; a backgrounded activity waits for
            // onResume instead.
            if (!isPaused) {
                player.setPlayWhenReady(true);
                player.play();
            }
        }
    }

    @Override
    public void onNetworkError() {
        // Only informs the user; the player is left as it is until onNetworkAvailable.
        showToast("网络异常，请检查您的网络设置");
    }

    private void setFullScreen(boolean on) {
        final int api = Build.VERSION.SDK_INT;
        if (on) {
            // Adding FLAG_FULLSCREEN hides the status bar. On API 28 and later, the content may
            // also extend into a display cutout on the short edges and is laid out as if the
            // system bars were hidden.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (api >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                final int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                getWindow().getDecorView().setSystemUiVisibility(flag);
            }
            // The edited attributes take effect only when they are written back to the window.
            getWindow().setAttributes(params);
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Clearing the flag brings the status bar back. On API 28 and later, cutout handling
            // returns to default and the status bar is asked for dark icons; below API 28 only the
            // flag changes.
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (api >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                final int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                getWindow().getDecorView().setSystemUiVisibility(flag);
            }
            getWindow().setAttributes(params);
        }
        // The player view adjusts its bottom margin to match the mode.
        playerView.setBottomMargin(on);
    }

    /**
     * Non-static so that it can reach the activity's loading view, play button and fields.
     */
    private class PlayerEventListener implements Player.EventListener {

        /*
         * State.IDLE  加载就绪前的默认状态
         * State.BUFFERING 缓冲中
         * State.READY 加载完后就绪
         * State.ENDED 播放结束
         */
        @Override
        public void onPlaybackStateChanged(int state) {
            Logger.log(VideoActivity.TAG, "-------onPlaybackStateChanged 播放状态：" + state);
            // Only BUFFERING and READY change the UI, by showing and hiding the loading view; IDLE
            // is only logged and unknown states are ignored.
            switch (state) {
                // 默认、未就绪状态
                case Player.STATE_IDLE:
                    Logger.log(VideoActivity.TAG, "---------STATE_IDLE...");
                    break;
                // 缓冲状态
                case Player.STATE_BUFFERING:
                    Logger.log(VideoActivity.TAG, "------缓冲中...");
                    loadingView.setVisibility(View.VISIBLE);
                    break;
                // 准备就绪，可以播放
                case Player.STATE_READY:
                    Logger.log(VideoActivity.TAG, "---------加载就绪，可以播放");
                    loadingView.setVisibility(View.GONE);
                    break;
                // 播放结束
                case Player.STATE_ENDED:
                    Logger.log(VideoActivity.TAG, "-----播放结束...");

                    // Paid users get no popup; returning here only leaves this callback.
                    if (UserSession.get().getIsPaid()) {
                        return;
                    }

                    if (!TextUtils.isEmpty(qrcodeUrl)) {
                        Logger.log(VideoActivity.TAG, "------show dialog");

                        String message = "添加老师微信，领取干货资料";
                        SpannableString spannableString = new SpannableString(message);
                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        // The span covers indices 9 to 12 of the 13-character message, so its last
                        // four characters are bold.
                        spannableString.setSpan(styleSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The popup receives a title, the styled message, the QR code URL, a
                        // no-argument callback and a one-argument callback whose Boolean is
                        // ignored.
                        PopupUtils.showContactTeacher(VideoActivity.this,
                                "联系老师", spannableString, qrcodeUrl, new Function0<Void>() {
                                    @Override
                                    public Void invoke() {
                                        // The network is checked first so that no QR code request
                                        // is sent while offline.
                                        if (!NetStateRegistry.isNetworkAvailable(VideoActivity.this)) {
                                            showToast("网络异常，请检查您的网络设置");
                                            return null;
                                        }
                                        // The callback handed to the requester only shows a
                                        // retry-later toast.
                                        QrCodeRequester.requestQrCode(qrcodeUrl, new Function0<Void>() {
                                            @Override
                                            public Void invoke() {
                                                showToast("请求失败，过两分钟再试试?");
                                                return null;
                                            }
                                        });
                                        return null;
                                    }
                                }, new Function1<Boolean, Void>() {
                                    @Override
                                    public Void invoke(Boolean aBoolean) {
                                        return null;
                                    }
                                });
                    }

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            // The play button is visible exactly when playback is not requested, for example after
            // onPause or a pause from the controller. It is hidden once play is requested again.
            playButton.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
        }
    }
}
