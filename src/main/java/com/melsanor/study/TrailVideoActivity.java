/*
 * Plays one preview video with ExoPlayer, and for a locked video pauses it at the preview limit
 * and offers an unlock request dialog. The injected fields title, url, lockMode and
 * previewDuration must be set before onContentCreated, because initExoPlayer reads url and
 * lockMode there. The player listener copies play state into the playing flag, which starts and
 * stops a 300 ms progress loop. That loop and seek events both feed onProgressUpdate. The
 * fullscreen flag is changed by the player controls, the back key and orientation changes, and
 * each change also switches window flags and the header. Lifecycle callbacks pause and resume
 * playback, report how long the page was visible, and release the player and listeners.
 */
package com.melsanor.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.utils.net.NetStateReceiver;
import com.melsanor.commonlib.views.LiveLoadingView;
import com.melsanor.study.player.CustomPlayerView;

import java.util.HashMap;
import java.util.Map;

import unnamed.PageEvent;
import unnamed.NetStateRegistry;
import unnamed.TrialDialogHelper;
import unnamed.PlayerControlListener;
import unnamed.Logger;
import org.greenrobot.eventbus.EventBus;
import unnamed.DimenUtil;
import unnamed.LiveEvent;

/**
 * @Description: 试听页面内的预览视频播放页面
 */
public class TrailVideoActivity extends BaseHeadActivity implements NetStateReceiver.NetStateListener {
    private static final String TAG = "TrailVideoActivity";

    /**
     * Set by the generated injector from the launch Intent. The title is also used as the header
     * and controller title, and the url is the media source.
     */
    String title;
    String url;
    /**
     * A lockMode of 1 marks a locked video. previewDuration is compared in whole seconds against
     * the playback position.
     */
    int lockMode;
    int previewDuration;

    private CustomPlayerView playerView;
    private SimpleExoPlayer player;
    private Handler progressHandler; // 播放进度时时handler
    private LiveLoadingView loadingView;

    /**
     * Mirrors the player's playWhenReady, so the progress loop runs only while playback is wanted.
     */
    private boolean playing;
    // 页面停留时长统计的起始时间
    private long resumeTime;

    /**
     * True between onPause and onResume, so that a network recovery does not restart playback
     * while the page is hidden.
     */
    private boolean isPaused = false;

    private View headView;
    private ImageView playButton;

    private boolean fullscreen=false;

    /**
     * 是否提示过解锁申请
     */
    private boolean promptShown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trail_video;
    }

    @Override
    public void onHeadCreated(View headView) {
        super.onHeadCreated(headView);
        this.headView = headView;
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);

        // The loading overlay shows from the start and is hidden by the player listener once
        // STATE_READY is reached.
        loadingView = findViewById(R.id.layout_loading_view);
        loadingView.setVisibility(View.VISIBLE);
        playerView = contentView.findViewById(R.id.exo_player_view);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    // Calling play sets playWhenReady, and the listener then hides this button
                    // again.
                    player.play();
                }
            }
        });

        // Runs after the views are looked up, because the player listener and setup use
        // playButton, loadingView and playerView.
        initExoPlayer();
        // 注册网络变化状态回调
        NetStateRegistry.register(this);
        playerView.setCustomControlListener(new PlayerControlListener() {
            @Override
            public void onExitFullScreen() {
                if (fullscreen) {
                    TrailVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    setFullscreen(false);
                    headView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onEnterFullScreen() {
                if (!fullscreen) {
                    UserProfileManger.get().statisticChangeLandscapeClick();
                    TrailVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    setFullscreen(true);
                    headView.setVisibility(View.GONE);
                }
            }
        });
        if (!TextUtils.isEmpty(title)) {
            playerView.setControllerTitle(title);
        }

        // This is an assignment inside the condition. It stores the current orientation in
        // fullscreen, so a page that opens in landscape starts in fullscreen.
        if (fullscreen = isLandScape()) {
            setFullscreen(true);
            headView.setVisibility(View.GONE);
            playerView.setControllerTopVisibility(fullscreen);
        }
    }

    private boolean isLandScape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public String getHeadTitle() {
        return title;
    }

    /**
     * The url must already be injected, because MediaItem.fromUri is built from it here. The
     * player is built on the application context and is released in onDestroy.
     */
    private void initExoPlayer() {
        player = new SimpleExoPlayer.Builder(getApplicationContext()).build();
        player.setMediaItem(MediaItem.fromUri(url));
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                // The play button is shown whenever playback is not wanted, for example after the
                // unlock dialog pauses the video.
                playButton.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                // Acts only on real changes, so the runnable is not posted twice and two 300 ms
                // loops never run at once.
                if (playing != playWhenReady) {
                    playing = playWhenReady;
                    if (playing) {
                        startProgressListener();
                    } else {
                        stopProgressListener();
                    }
                }
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                Logger.log(TAG, "-------onPlaybackStateChanged 播放状态：" + state);
                switch (state) {
                    case Player.STATE_IDLE: //播放器停止
                        Logger.log(TAG, "---------STATE_IDLE...");
                        break;
                    case Player.STATE_BUFFERING: //缓冲中
                        Logger.log(TAG, "------缓冲中...");
                        loadingView.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY: //加载就绪，可以播放
                        Logger.log(TAG, "---------加载就绪，可以播放");
                        loadingView.setVisibility(View.GONE);
                        break;
                    case Player.STATE_ENDED: //播放结束
                        Logger.log(TAG, "-----播放结束...");
                        break;
                    default:
                        break;
                }
            }

            // seek操作导致播放位置改变后，做一次进度检查
            @Override
            public void onPositionDiscontinuity(int reason) {
                // A seek can jump past the preview limit without waiting for the next 300 ms tick.
                // Checking right away catches that jump.
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    long position = player.getCurrentPosition();
                    long duration = player.getDuration();
                    onProgressUpdate(position, duration);
                }
            }
        });
        // 仅锁定的视频需要进度监听
        if (lockMode == 1) {
            // With no handler, start/stopProgressListener do nothing, so only lockMode 1 gets
            // periodic checks; seeks still reach onProgressUpdate, which checks lockMode again.
            // Made before playWhenReady turns true, whose change starts the checks.
            progressHandler = new Handler();
        }
        // 设置配置参数
        player.setPlayWhenReady(true);
        player.prepare();
        playerView.setPlayer(player);
        playerView.onPlayerAttached();
        // 申请音频焦点
        requireAudioFocus();
    }

    @Override
    public boolean needAudioPlayerView() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back first returns to portrait with the header shown, and the page is not
        // closed.
        if (fullscreen) {
            // 强制进入竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setFullscreen(false);
            headView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //检测屏幕的方向：纵向或横向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 设置当前全屏
            fullscreen = true;
            setFullscreen(true);
            headView.setVisibility(View.GONE);
        } else {
            fullscreen =false;
            setFullscreen(false);
            headView.setVisibility(View.VISIBLE);
        }
        playerView.setControllerTopVisibility(fullscreen);
    }

    /**
     * Adds or clears FLAG_FULLSCREEN on the window's own attributes and writes them back with
     * setAttributes, since changing the attributes object alone does not apply it.
     */
    private void setFullscreen(boolean fullscreen) {
        int currentVersion = Build.VERSION.SDK_INT;
        if (fullscreen) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            // On API 28 and above, entering fullscreen lets content draw into the short-edge
            // display cutout. Leaving restores the default cutout mode. setSystemUiVisibility
            // replaces the whole flag set, so the light status bar flag also clears the layout
            // flags.
            if (currentVersion >= 28) {
                attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            getWindow().setAttributes(attrs);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (currentVersion >= 28) {
                attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setAttributes(attrs);
        }

        playerView.setBottomMargin(fullscreen);
    }

    private void startProgressListener() {
        // The handler is null unless lockMode is 1, so for other videos both calls do nothing.
        if (progressHandler != null) {
            progressHandler.post(progressRunnable);
        }
    }

    private void stopProgressListener() {
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * Reposts itself every 300 ms while playing is true. It stops by itself when playing turns
     * false, or when stopProgressListener removes the pending post.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (progressHandler != null && player != null && playing) {
                long duration = player.getDuration();
                long current = player.getCurrentPosition();
                // While the duration is unknown, ExoPlayer reports C.TIME_UNSET, a negative value,
                // so the check is skipped until the duration is known.
                if (current <= duration) {
                    onProgressUpdate(current, duration);
                }
                progressHandler.postDelayed(progressRunnable, 300);
            }
        }
    };

    /**
     * Integer division truncates to whole seconds. For example, with previewDuration 30, a
     * position of 29999 ms gives 29 and passes, and 30000 ms gives 30 and opens the dialog.
     * promptShown keeps it from opening again on each tick.
     */
    public void onProgressUpdate(long position, long duration) {
        if (lockMode == 1 && position / 1000 >= previewDuration && !promptShown) {
            promptShown = true;
            showApplyDialog();
        }
    }

    private void showApplyDialog() {
        // Pausing turns playing false, which also stops the progress loop while the dialog is up.
        player.pause();

        //申请解锁
        TrialDialogHelper.show(this, new TrialDialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm() {
                showUnlockingToast();
            }
        }, new TrialDialogHelper.CancelCallback() {
            @Override
            public void onCancel() {
                // Cancel clears the flag and rewinds to the start, so watching past the limit
                // again brings the dialog back.
                promptShown = false;
                player.seekTo(0);
                player.pause();
            }
        });
    }

    private void showUnlockingToast() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_unlocking_toast, null);
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText("已收到解锁申请，老师会在24小时内与您联系");
        Toast toast = new Toast(this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Centered, then moved 120 dp below the center of the screen.
        toast.setGravity(Gravity.CENTER, 0, DimenUtil.dpToPx(this, 120));
        toast.show();
    }

    @Override
    public void onNetworkError() {
        showToast("网络异常，请检查您的网络设置");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player may be null if the activity is destroyed before onContentCreated builds it.
        if (player != null) {
            player.release();
        }
        // Unregisters the network callback and gives up the audio focus that initExoPlayer
        // requested, matching the register and request made at setup.
        NetStateRegistry.unregister(this);
        abandonAudioFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        if (player != null) {
            player.pause();
        }

        // Reports one visible interval, from the last onResume time to now, on EventBus.
        // resumeTime is 0 if onPause runs before any onResume.
        Map<String, Object> extra = new HashMap<>();
        extra.put("type", 7);
        extra.put("startTimestamp", resumeTime);
        extra.put("endTimestamp", System.currentTimeMillis());
        EventBus.getDefault().post(new PageEvent(extra));
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        if (player != null) {
            player.play();
        }

        // Marks the start of the next visible interval that onPause reports.
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onNetworkAvailable(LiveEvent liveEvent) {
        if (player != null) {
            // Prepares the player again after a network loss so loading restarts, but resumes
            // playback only if the page is in the foreground.
            player.prepare();
            if (!isPaused) {
                player.setPlayWhenReady(true);
                player.play();
            }
        }
    }
}
