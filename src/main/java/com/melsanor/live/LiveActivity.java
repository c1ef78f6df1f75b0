/*
 * Runs the live and replay classroom screen: it reads a LiveConfigData from the launching intent,
 * sizes a PPT area and a smaller video box from the display metrics, and hands both containers to
 * LiveSdkManager. SDK callbacks for room state, chat, live control, player, progress and errors
 * come back into updateViewsForState, the chat list, the bottom sheet and the statistic view
 * model. User actions go the other way: the top and bottom sheets, slide bar and send button drive
 * the SDK player, swap the PPT and video positions, zoom one of them, or fetch and submit a course
 * evaluation through EvaluationViewModel. The flags scaled and pipMode are shared by the zoom
 * handlers, the swap handler and restoreLayout. The lifecycle methods pause, resume and release
 * the SDK and flush statistics.
 */
package com.melsanor.live;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.melsanor.commonlib.data.live.LiveConfigData;
import com.melsanor.commonlib.utils.net.NetStateReceiver;
import com.melsanor.live.data.LiveEvaluationResp;
import com.melsanor.live.data.LiveEvaluationTagsResp;
import com.melsanor.live.data.SaveEvaluationBean;
import com.melsanor.live.evaluation.EvaluationViewModel;
import com.melsanor.live.viewmodels.StatisticViewModel;
import com.melsanor.live.views.LiveBottomPopWindow;
import com.melsanor.live.views.LivePPTView;
import com.melsanor.live.views.LivePromoteView;
import com.melsanor.live.views.LiveScaleImageView;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import unnamed.ChatListener;
import unnamed.ChatMessage;
import unnamed.ChatMessageAdapter;
import unnamed.CollectionUtils;
import unnamed.CompositeAnimator;
import unnamed.DeviceUtil;
import unnamed.DimenUtil;
import unnamed.GuidePage;
import unnamed.GuideState;
import unnamed.LiveErrorListener;
import unnamed.LiveEvent;
import unnamed.LiveLoadingDialog;
import unnamed.LiveRoomParam;
import unnamed.LiveRoomStatusListener;
import unnamed.LiveSdkManager;
import unnamed.LiveStateListener;
import unnamed.Logger;
import unnamed.NetStateRegistry;
import unnamed.PlayerListener;
import unnamed.PromoteItem;
import com.melsanor.melsanor_live_sdk.listener.PromoteListener;
import unnamed.PromoteResult;
import unnamed.ProgressListener;
import unnamed.SoftKeyBoardWatcher;
import unnamed.SpeedEntry;
import unnamed.StatisticParam;
import kotlin.jvm.functions.Function0;

/**
 * 直播播放页面.
 */
public class LiveActivity extends AppCompatActivity implements NetStateReceiver.NetStateListener {
    /**
     * Set when a chat message carries the remind marker; the evaluation observer reads it to
     * decide whether to open the slide bar, then resets it to false after every evaluation
     * response.
     */
    private boolean remindEvaluation = false;
    /**
     * True while the PPT or the video has been zoomed to fill the play area; restoreLayout checks
     * and clears it, and onBackPressed uses restoreLayout's result to undo a zoom before leaving.
     */
    private boolean scaled = false;
    /**
     * Toggled by the top sheet's change button. False means the PPT fills the main area and the
     * video sits in the top-right box; true means the two are swapped. restoreLayout uses it to
     * know which of the two views was zoomed.
     */
    private boolean pipMode = false;
    /**
     * Overlay shown with the keyboard in chat mode; tapping it hides the keyboard through
     * setInputVisible(false).
     */
    private FrameLayout keyboardShadow;
    private AudioFocusListener audioFocusListener;
    /**
     * Created on the first setupKeyBoardWatcher call, which onCreate makes only for live sessions;
     * stopped in onDestroy.
     */
    private SoftKeyBoardWatcher keyBoardWatcher;
    /**
     * Both animations are loaded on the first swap and reused for both directions; outAnim's
     * listener is replaced on each swap so its end callback applies the layout for the direction
     * just chosen.
     */
    private Animation inAnim;
    private Animation outAnim;
    /**
     * Pixel size read once from DisplayMetrics in onCreate; every derived size below is computed
     * from these two values and not recomputed later.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * 42 dp in pixels; twice this value is taken off the screen height to get the main-area
     * height.
     */
    private int topPadding;
    /**
     * 10 dp radius applied to the video card only while it sits in the swapped main position;
     * swapping back sets the radius to 0.
     */
    private float cornerRadius;

    /**
     * videoWidth / videoHeight taken at swap time and used to give the PPT a side box of the same
     * proportion; after onCreate's 16:9 correction it is about 1.78.
     */
    private float aspectRatio;

    /**
     * 16:9 size the PPT takes when zoomed. In landscape the height is the screen height, so a 1080
     * px tall screen gives 1920 x 1080; in portrait the width is the screen width, so 1080 px wide
     * gives 1080 x 607.5.
     */
    private float fullWidth;
    private float fullHeight;

    /**
     * 4:3 size the video takes when zoomed from the swapped layout, e.g. 1440 x 1080 on a 1080 px
     * tall landscape screen.
     */
    private float pipWidth;
    private float pipHeight;
    /**
     * Half the width left over after the main area and the side box; sideMargin adds the side
     * width, which makes it the distance from the screen's right edge to the right edge of the PPT
     * area, and it is used to shift bar buttons and the guide.
     */
    private int leftMargin;
    private int sideMargin;

    /**
     * Size of the main area the PPT occupies in the default layout, trimmed in onCreate to exactly
     * 16:9; the swap and restore code derive the 4:3 video box from these values.
     */
    private float videoWidth;
    private float videoHeight;

    /**
     * 200 dp by 150 dp: the top-right box that holds the video by default; in the swapped layout
     * only sideWidth is reused, as the PPT's width.
     */
    private float sideWidth;
    private float smallHeight;

    /**
     * Card around the video container and its placeholder image; this is the view that is moved,
     * resized and given rounded corners.
     */
    private CardView videoView;

    /**
     * Shared by both zoom handlers; each one sets a new listener on it so the end-of-animation
     * layout targets the view it just animated.
     */
    private Animation enlargeAnim;

    /**
     * Taken from pptView in onCreate and added to animCoordinator so it fades together with the
     * top and bottom bars.
     */
    public LiveScaleImageView pptScaleImage;

    /**
     * Groups the show/hide animation of the top sheet, bottom sheet and both scale buttons; paused
     * while the more popup is open and toggled by taps on the main layout.
     */
    private CompositeAnimator animCoordinator;

    /**
     * Parent of the PPT and video views; the zoom handlers resize it to the zoom size, and
     * restoreLayout sets it back to wrap-content width and match-parent height, centred in its
     * parent.
     */
    private ConstraintLayout playView;

    public LiveScaleImageView videoScaleImage;

    private LivePPTView pptView;

    private FrameLayout videoContainer;

    private ImageView fillImage;

    /**
     * Placeholder shown instead of videoContainer whenever the state is not 2; its drawable
     * changes with the swap direction.
     */
    private ImageView videoImage;

    private LiveTopSheet topSheet;

    private LiveBottomSheet bottomSheet;

    /**
     * Left cutout inset in pixels, filled asynchronously by adjustForDisplayCutout; it stays 0
     * below API 28, when the insets or cutout are missing, or if the more popup opens before the
     * posted task runs.
     */
    private int safeInsetLeft;

    private View mainLayout;

    private View bottomInput;

    private EditText inputEdit;

    private Button sendButton;

    private LiveSlideBar slideBar;

    /**
     * Its top is constrained below whichever view is in the top-right box: videoView in the
     * default layout, pptView when swapped.
     */
    private RecyclerView messageRecycler;

    private ChatMessageAdapter messageAdapter;

    private LivePromoteView promoteView;

    // 直播间相关配置
    private LiveConfigData liveConfig;

    private LiveViewModel liveViewModel;
    /**
     * Last evaluation response, stored even when it is null or has no evaluation; in that case the
     * tags fetch follows and the tags observer opens the slide bar with both values.
     */
    private LiveEvaluationResp evaluation;
    private LiveEvaluationTagsResp evaluationTags;
    private GuidePage guidePopup;
    private EvaluationViewModel evaluationViewModel;
    private StatisticViewModel statisticViewModel;

    /**
     * Set when the user picks course evaluation from the more popup, so the next evaluation
     * response opens the slide bar even when remindEvaluation is also set; reset after each
     * response.
     */
    private boolean courseEvaluationOpen;

    /**
     * Creates the watcher once and starts it on every call. Its callbacks either pass the keyboard
     * height to the slide bar when it is in evaluation mode, or float the chat input bar above the
     * keyboard and show the shadow overlay.
     */
    private void setupKeyBoardWatcher() {
        if (keyBoardWatcher == null) {
            keyBoardWatcher = new SoftKeyBoardWatcher(this);
            keyBoardWatcher.setOnSoftKeyBoardChangeListener(new SoftKeyBoardWatcher.SoftKeyBoardListener() {
                @Override
                public void keyBoardShow(int keyBoardHeight) {
                    // Context.getSystemService(Class) needs API 23, so on older systems the input
                    // bar is not moved at all when the keyboard opens.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        return;
                    }
                    final InputMethodManager inputMethodManager = getSystemService(InputMethodManager.class);
                    // When the input method manager reports no active view, the height change is
                    // ignored and the input bar stays hidden.
                    if (!inputMethodManager.isActive()) {
                        return;
                    }
                    if (slideBar != null && slideBar.evaluationMode) {
                        slideBar.applyKeyboardOffset(true, keyBoardHeight);
                    } else {
                        // Pins the input bar's bottom to the parent's bottom with a margin equal
                        // to the keyboard height and drops its top constraint, so it sits just
                        // above the keyboard; an 800 px keyboard leaves the bar 800 px above the
                        // screen bottom.
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)bottomInput.getLayoutParams();
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                        layoutParams.bottomMargin = keyBoardHeight;
                        bottomInput.setLayoutParams(layoutParams);
                        bottomInput.setVisibility(View.VISIBLE);
                        keyboardShadow.setVisibility(View.VISIBLE);
                        if (bottomSheet != null && bottomSheet.getInputLayout() != null) {
                            // The rounded drawable is set on both the bottom sheet input and the
                            // edit text while typing; keyBoardHide puts the plain drawable back on
                            // both.
                            bottomSheet.getInputLayout().setBackgroundResource(R.drawable.shape_live_input_50);
                        }
                        if (inputEdit != null) {
                            inputEdit.setBackgroundResource(R.drawable.shape_live_input_50);
                        }
                    }
                }

                @Override
                public void keyBoardHide(int keyBoardHeight) {
                    if (slideBar != null && slideBar.evaluationMode) {
                        slideBar.applyKeyboardOffset(false, keyBoardHeight);
                    } else {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)bottomInput.getLayoutParams();
                        // -1 and 0 are the values of UNSET and PARENT_ID, so this reverses
                        // keyBoardShow: the bar is anchored to the parent's top with no bottom
                        // margin and then hidden with the overlay.
                        layoutParams.bottomToBottom = -1;
                        layoutParams.topToTop = 0;
                        layoutParams.bottomMargin = 0;
                        bottomInput.setLayoutParams(layoutParams);
                        bottomInput.setVisibility(View.GONE);
                        keyboardShadow.setVisibility(View.GONE);
                        if (bottomSheet != null && bottomSheet.getInputLayout() != null) {
                            bottomSheet.getInputLayout().setBackgroundResource(R.drawable.shape_live_input);
                        }
                        if (inputEdit != null) {
                            inputEdit.setBackgroundResource(R.drawable.shape_live_input);
                        }
                    }
                }
            });
        }
        keyBoardWatcher.start();
    }

    /**
     * Initialises LiveSdkManager with the PPT and video containers and registers every SDK
     * listener. Room status values go to both pptView and updateViewsForState; the live control
     * packets do the same with fixed values 2, 3 and 4 and dismiss the loading dialog. Listeners
     * registered here use statisticViewModel and evaluationViewModel, which onCreate assigns
     * further down. The PPT zoom handler is also set here.
     */
    private void bindLiveCallbacks(LiveConfigData liveConfigData) {
        LiveSdkManager.getInstance().init(getApplicationContext(), pptView.getPPTContainer(),
                videoContainer, liveConfigData);
        // 直播状态回调
        LiveSdkManager.getInstance().setRoomStatusListener(new LiveRoomStatusListener() {
            @Override public void onStatusChanged(int state) {
                pptView.setPlaybackState(state);
                updateViewsForState(state);
            }
        });

        LiveSdkManager.getInstance().setPromoteListener(new PromoteListener() {
            @Override public void onPromote(PromoteResult promoteResult) {
                showPromotes(promoteResult);
            }
        });

        LiveSdkManager.getInstance().setChatListener(new ChatListener(){
            @Override
            public void onMessage(ChatMessage chatMessage) {
                // A chat message containing this marker is a control signal, not chat. It is never
                // added to the list; it triggers an evaluation fetch instead. remindEvaluation is
                // set here and cleared once the evaluation has been received.
                if(chatMessage.getContent().contains("&remindEvaluation")) {
                    remindEvaluation = true;
                    // The course id from liveConfig is the id for both this fetch and a later
                    // saved evaluation; the result arrives in evaluationLiveData's observer, which
                    // decides whether the slide bar opens.
                    evaluationViewModel.getLiveEvaluation(liveConfig.getCourseId());
                } else {
                    appendMessage(chatMessage);
                }
            }

            @Override
            public void onMessages(List<ChatMessage> chatMessage) {
                // Batches skip the remind marker check and are added without scrolling to the end,
                // unlike single messages.
                appendMessages(chatMessage);
            }
            // 聊天室回调
            @Override public void onImKickOutNotify(int kickOutType) {
                super.onImKickOutNotify(kickOutType);
                // Type 1 keeps the activity open and only shows a tip on the PPT area; type 2 also
                // shows a toast and finishes the activity. Any other type gets only the base
                // handling.
                if (kickOutType == 1) {// 重复登录
                    pptView.setPptTips("重复登录");
                } else if (kickOutType == 2) {// 被踢出直播间
                    Toast.makeText(getApplicationContext(), "您已被踢出直播间", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            @Override public void onSendMsgFailed(int msgState, ImLiveSendMsgRes.DataBean statusMsg) {
                // On DeviceUtil's special devices the keyboard stays open after a failed send,
                // matching setInputVisible, which skips requestFocus on them.
                if (!DeviceUtil.isSpecialDevice()) {
                    setInputVisible(false);
                }
                Toast.makeText(getApplicationContext(), "发送失败，过一会再试试~", Toast.LENGTH_SHORT).show();
            }

            @Override public void onSendMsgSuccess(ImLiveSendMsgRes.DataBean statusMsg) {
                super.onSendMsgSuccess(statusMsg);
                // Only a successful send clears the draft; after a failure the text stays in
                // inputEdit so it can be sent again.
                inputEdit.getText().clear();
                if (!DeviceUtil.isSpecialDevice()) {
                    setInputVisible(false);
                }
            }
        });
        // 直播控制状态
        LiveSdkManager.getInstance().setLiveStateListener(new LiveStateListener(){
            // Begin starts statistics, continue only restores the view state, and end stops
            // statistics; all three, like pause and unready, dismiss the loading dialog shown at
            // the end of onCreate.
            @Override public void onBeginLive(BeginLive beginLive) {
                super.onBeginLive(beginLive);
                pptView.setPlaybackState(2);
                updateViewsForState(2);
                statisticViewModel.startStatistic();
                LiveLoadingDialog.dismissLoading();
            }

            @Override public void onContinueLive(ContinueLive continueLive) {
                super.onContinueLive(continueLive);
                pptView.setPlaybackState(2);
                updateViewsForState(2);
                LiveLoadingDialog.dismissLoading();
            }

            @Override public void onEndLive(EndLive endLive) {
                super.onEndLive(endLive);
                pptView.setPlaybackState(4);
                updateViewsForState(4);
                statisticViewModel.stopStatistic();
                LiveLoadingDialog.dismissLoading();
            }

            @Override
            public void onLiveUnready() {
                super.onLiveUnready();
                LiveLoadingDialog.dismissLoading();
            }

            @Override public void onPauseLive(PauseLive pauseLive) {
                super.onPauseLive(pauseLive);
                pptView.setPlaybackState(3);
                updateViewsForState(3);
                LiveLoadingDialog.dismissLoading();
            }
        });
        // 直播播放回调
        LiveSdkManager.getInstance().setPlayerListener(new PlayerListener(){
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                super.onCompletion(iMediaPlayer);
                // Playback finished: the replay button goes to state 2, the value its state
                // listener treats as paused, and statistics stop until play is requested again.
                bottomSheet.setReplayState(2);
                statisticViewModel.stopStatistic();
            }

            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                super.onPrepared(iMediaPlayer);
                LiveLoadingDialog.dismissLoading();
                // 设置最大进度
                long duration = iMediaPlayer.getDuration();
                // A zero or negative duration leaves the seek bar's maximum unchanged; statistics
                // start either way.
                if (duration > 0) {
                    bottomSheet.setReplayTime(duration);
                }
                // 启动视频上报定时任务
                statisticViewModel.startStatistic();
            }

            @Override
            public void onVideoBufferingStart() {
                super.onVideoBufferingStart();
                // Buffering reuses the same loading dialog as startup; buffering end, onPrepared
                // and every live control packet dismiss it.
                LiveLoadingDialog.showLoading(LiveActivity.this);
            }

            @Override
            public void onVideoBufferingEnd() {
                super.onVideoBufferingEnd();
                LiveLoadingDialog.dismissLoading();
            }
        });
        // 播放进度回调
        LiveSdkManager.getInstance().setProgressListener(new ProgressListener(){
            // The long position is cast to int for the seek bar; the duration argument is not used
            // here because onPrepared sets the maximum.
            @Override
            public void onProgress(long progress, long duration) {
                // 播放进度更新
                bottomSheet.setSeekProgress((int) progress);
            }
        });

        // 直播错误回调
        LiveSdkManager.getInstance().setErrorListener(new LiveErrorListener(){
            @Override
            public void onLiveError(com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error error) {
                super.onLiveError(error);
                LiveLoadingDialog.dismissLoading();
                // Error code 2 puts both views in state 4 like an end-of-live packet, but
                // statistics are not stopped here; other codes only dismiss the loading dialog.
                if(error.getiCode() == 2) {
                    // 直播已结束
                    pptView.setPlaybackState(4);
                    updateViewsForState(4);
                }
            }
        });

        // PPT zoom: hides the top sheet, fill image, video card, chat list and PPT scale button,
        // hides the bottom controls and resizes playView to fullWidth x fullHeight centred in the
        // parent. pptView itself gets the same size only when the enlarge animation ends, so the
        // animation plays on its old bounds first.
        pptView.setOnScaleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 直播放大
                scaled = true;
                if (topSheet != null) {
                    topSheet.setVisibility(View.GONE);
                }
                if (fillImage != null) {
                    fillImage.setVisibility(View.GONE);
                }
                if (videoView != null) {
                    videoView.setVisibility(View.GONE);
                }
                if (messageRecycler != null) {
                    messageRecycler.setVisibility(View.GONE);
                }
                if (pptView.getPPTScaleImg() != null) {
                    pptView.getPPTScaleImg().setVisibility(View.GONE);
                }
                bottomSheet.setControlsHidden(true);
                ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams((int)fullWidth, (int)fullHeight);
                layoutParams1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                playView.setLayoutParams(layoutParams1);
                if (enlargeAnim == null) {
                    enlargeAnim = AnimationUtils.loadAnimation(LiveActivity.this, R.anim.view_enlarge_anim);
                }
                pptView.startAnimation(enlargeAnim);
                // Setting the listener after startAnimation still takes effect, since it is only
                // read when the animation ends; it replaces any listener the video zoom left on
                // the shared animation.
                enlargeAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ConstraintLayout.LayoutParams layoutParams =
                                new ConstraintLayout.LayoutParams((int)fullWidth, (int)fullHeight);
                        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        pptView.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });
    }

    /**
     * Posts to the decor view because root window insets are only available once the view is
     * attached; onCreate calls this last. On API 28 and later it stores the cutout's left inset
     * for the more popup.
     */
    private void adjustForDisplayCutout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decor = getWindow().getDecorView();
            decor.post(new Runnable() {
                @Override
                public void run() {

                    // Null insets or a missing cutout leave safeInsetLeft at its previous value, 0
                    // unless set before.
                    WindowInsets insets = decor.getRootWindowInsets();
                    if (insets == null) {
                        Logger.debug("LiveActivity","rootWindowInsets为空了");
                        return;
                    }
                    DisplayCutout cutout = insets.getDisplayCutout();
                    if (cutout == null) {
                        Logger.debug("LiveActivity","displayCutout为空了");
                        return;
                    }
                    safeInsetLeft = cutout.getSafeInsetLeft();
                    Logger.debug("TAG", "安全区域距离屏幕左边的距离 SafeInsetLeft:" + cutout.getSafeInsetLeft());
                }
            });
        }
    }

    /**
     * Wires every bottom sheet control. isLiving is captured by the listeners, so the style,
     * red-dot handling and popup contents stay fixed for the activity's lifetime.
     */
    private void setupBottomSheet(final boolean isLiving) {
        bottomSheet.setStyleForLiving(isLiving);
        bottomSheet.setOnInputClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setInputVisible(true);
            }
        });
        bottomSheet.setOnSendListener(new LiveBottomSheet.SendListener() {
            @Override
            public void onSend(String content) {
                // The network check comes first, so an offline send hides the keyboard even when
                // the text is empty; an empty message online only shows a toast and leaves the
                // keyboard up.
                if(!NetStateRegistry.isNetworkAvailable(LiveActivity.this)) {
                    setInputVisible(false);
                    Toast.makeText(getApplicationContext(), "网络异常，请检查手机网络设置", Toast.LENGTH_SHORT).show();
                } else if(TextUtils.isEmpty(content)) {
                    Toast.makeText(getApplicationContext(), "发送的消息不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    LiveSdkManager.getInstance().getPlayer().sendMsg(content);
                }
            }
        });

        bottomSheet.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The red dot is cleared only on the first tap in a live session; GuideState holds
                // the flag, so later taps skip this.
                if(!GuideState.isMoreClicked() && isLiving) {
                    GuideState.setMoreClicked(true);
                    bottomSheet.hideRedDot();
                }
                // A new popup is built on every tap and gets the current safeInsetLeft, which is
                // still 0 if the cutout task has not run.
                LiveBottomPopWindow livePopup = new LiveBottomPopWindow(LiveActivity.this, isLiving, safeInsetLeft);
                livePopup.setBackgroundPlayListener(new Function0<Void>() {
                    @Override
                    public Void invoke() {
                        // Background play opens the slide bar with setting mode true, the same as
                        // the top sheet's setting button, while the bottom sheet's speed button
                        // uses false.
                        slideBar.showSettingMode(true);
                        return null;
                    }
                });
                livePopup.setCourseEvaluationListener(new Function0<Void>() {
                    @Override
                    public Void invoke() {
                        // Marks this fetch as requested by the user, so the evaluation observer
                        // opens the slide bar even for a course that already has an evaluation.
                        courseEvaluationOpen = true;
                        evaluationViewModel.getLiveEvaluation(liveConfig.getCourseId());
                        return null;
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(LiveActivity.this);
                builder.popupAnimation(PopupAnimation.ScrollAlphaFromBottom);
                builder.isCenterHorizontal(true);
                builder.popupPosition(PopupPosition.Top);
                builder.atView(view);
                builder.hasShadowBg(false);
                // Pausing animCoordinator while the popup is shown keeps the bars in their current
                // state; onDismiss resumes it and resets the more icon.
                builder.setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow(BasePopupView basePopupView) {
                                super.onShow(basePopupView);
                                bottomSheet.updateMoreIcon(isLiving, true);
                                animCoordinator.onPause();
                            }

                            @Override
                            public void onDismiss(BasePopupView basePopupView) {
                                super.onDismiss(basePopupView);
                                bottomSheet.updateMoreIcon(isLiving, false);
                                animCoordinator.onResume();
                            }
                        });
                builder.asCustom(livePopup);
                livePopup.show();
            }
        });

        // State 1 asks to play and 2 to pause. Each branch checks the player first, so a request
        // that matches the current state changes nothing and does not start or stop statistics
        // again.
        bottomSheet.setOnStateChangedListener(new LiveReplayButton.StateListener() {
            @Override
            public void onStateChanged(int state) {
                if (state == 1) {
                    if(LiveSdkManager.getInstance().getPlayer().isPlaying()) {
                        // 点击播放按钮回调播放状态已经为播放
                    } else {
                        LiveSdkManager.getInstance().getPlayer().start();
                        statisticViewModel.startStatistic();
                    }
                } else if (state == 2) {
                    if(LiveSdkManager.getInstance().getPlayer().isPlaying()) {
                        LiveSdkManager.getInstance().getPlayer().pause();
                        statisticViewModel.stopStatistic();
                    } else {
                        // 点击暂停按钮回调暂停状态已经暂停
                    }
                }
            }
        });

        // Playback pauses for the whole drag and restarts at the released position; the progress
        // value goes straight to seekTo and statistics are not touched.
        bottomSheet.setOnSeekBarChangedListener(new LiveBottomSheet.SeekBarListener() {
            @Override
            public void onSeekStart() {
                LiveSdkManager.getInstance().getPlayer().pause();
            }

            @Override
            public void onSeekStop(int progress) {
                LiveSdkManager.getInstance().getPlayer().seekTo(progress);
                LiveSdkManager.getInstance().getPlayer().start();
            }
        });

        bottomSheet.setOnSpeedClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideBar.showSettingMode(false);
            }
        });

        // Another way out of a zoom; when nothing is zoomed restoreLayout returns false and
        // nothing changes.
        bottomSheet.setOnScaleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreLayout();
            }
        });

    }

    /**
     * Only live sessions get the guide; for replays this method returns without touching
     * animCoordinator. The guide page uses margin, the same right offset as the live more button.
     */
    private void showGuide(final boolean isLiving, int margin) {
        if (!isLiving) {
            return;
        }
        // First visit: the page is shown, the coordinator is moved to its end after layout so the
        // bars stay put under the guide, and dismissing the guide starts the animation. The shown
        // flag is set right away, not on dismiss. Later visits start the animation after the first
        // layout pass.
        if (!GuideState.isGuideShown()) {
            GuidePage.Builder builder = new GuidePage.Builder(this);
            builder.pageTag("liveGuide");
            builder.autoPlay(true);
            builder.touchToNext(false);
            builder.layoutIds(R.layout.live_activity_guide_live);
            builder.actionIds(R.id.guide_live_action);
            guidePopup = builder.showPage(margin);
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    // Integer.MAX_VALUE is past any animation length, so the seek lands on the
                    // final frame.
                    animCoordinator.seekTo(Integer.MAX_VALUE);
                }
            });
            guidePopup.setOnDismiss(new Function0<Void>() {
                @Override
                public Void invoke() {
                    animCoordinator.start();
                    return null;
                }
            });
            GuideState.setGuideShown(true);
        } else {
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    animCoordinator.start();
                }
            });
        }
    }

    /**
     * Sets the title and wires the back, settings and swap buttons; the swap handler flips pipMode
     * and rebuilds both views' layout params.
     */
    private void setupTopSheet(String courseName) {
        topSheet.setTitle(courseName);
        topSheet.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                setInputVisible(false);
            }
        });

        topSheet.setOnSettingListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideBar.showSettingMode(true);
            }
        });

        topSheet.setOnChangeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inAnim == null) {
                    inAnim = AnimationUtils.loadAnimation(LiveActivity.this, R.anim.view_in_anim);
                }
                if (outAnim == null) {
                    outAnim = AnimationUtils.loadAnimation(LiveActivity.this, R.anim.view_out_anim);
                }
                // The flag flips at once, while the layout change waits for outAnim's end
                // callback, which then plays inAnim on both views.
                pipMode = !pipMode;
                if (pipMode) {
                    // 动画效果
                    pptView.startAnimation(outAnim);
                    videoView.startAnimation(outAnim);
                    outAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Example with a 1472 x 828 main area: aspectRatio is about 1.78, so a
                            // 600 px side width gives the PPT a 600 x 337 box at the top right,
                            // and the video box is 828 * 4/3 = 1104 px wide.
                            aspectRatio = videoWidth / videoHeight;

                            // PPT 缩小到侧边栏
                            ConstraintLayout.LayoutParams mainParams =
                                    new ConstraintLayout.LayoutParams((int)sideWidth, (int)(sideWidth / aspectRatio));

                            // 视频放大到主区域
                            ConstraintLayout.LayoutParams sideParams =
                                    new ConstraintLayout.LayoutParams((int)(videoHeight * 4.0f / 3.0f), (int)videoHeight);

                            mainParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                            mainParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                            pptView.setLayoutParams(mainParams);

                            sideParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                            sideParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                            sideParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                            sideParams.rightToLeft = pptView.getId();
                            // Equal margins of (1472 - 1104) / 2 = 184 px between the parent's
                            // left edge and the PPT centre the 4:3 video in the same span the PPT
                            // used.
                            sideParams.setMargins((int)(videoWidth - videoHeight * 4.0f / 3.0f) / 2, 0,
                                    (int)(videoWidth - videoHeight * 4.0f / 3.0f) / 2, 0);
                            videoView.setLayoutParams(sideParams);

                            videoView.setRadius(cornerRadius);
                            videoImage.setBackgroundResource(R.drawable.live_center_default);
                            videoScaleImage.setVisibility(View.VISIBLE);
                            if (pptView.getPPTScaleImg() != null) {
                                pptView.getPPTScaleImg().setVisibility(View.INVISIBLE);
                            }
                            // The chat list follows the top-right box, so in the swapped layout it
                            // moves under the PPT.
                            ConstraintLayout.LayoutParams params = ((ConstraintLayout.LayoutParams) messageRecycler.getLayoutParams());
                            params.topToBottom = pptView.getId();
                            messageRecycler.setLayoutParams(params);

                            pptView.startAnimation(inAnim);
                            videoView.startAnimation(inAnim);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {
                    // 动画效果
                    pptView.startAnimation(outAnim);
                    videoView.startAnimation(outAnim);

                    outAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Swapping back rebuilds the same PPT params as onCreate and returns
                            // the video to the sideWidth x smallHeight top-right box with square
                            // corners, the default placeholder and a hidden video scale button.
                            ConstraintLayout.LayoutParams mainParams =
                                    new ConstraintLayout.LayoutParams((int)videoWidth, (int)videoHeight);
                            ConstraintLayout.LayoutParams sideParams =
                                    new ConstraintLayout.LayoutParams((int)sideWidth, (int)smallHeight);

                            mainParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                            mainParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                            mainParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                            mainParams.rightToLeft = videoView.getId();
                            pptView.setLayoutParams(mainParams);

                            sideParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                            sideParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                            videoView.setLayoutParams(sideParams);

                            videoView.setRadius(0);
                            videoImage.setBackgroundResource(R.drawable.live_default);
                            videoScaleImage.setVisibility(View.INVISIBLE);
                            if (pptView.getPPTScaleImg() != null) {
                                pptView.getPPTScaleImg().setVisibility(View.VISIBLE);
                            }
                            ConstraintLayout.LayoutParams params = ((ConstraintLayout.LayoutParams) messageRecycler.getLayoutParams());
                            params.topToBottom = videoView.getId();
                            messageRecycler.setLayoutParams(params);

                            pptView.startAnimation(inAnim);
                            videoView.startAnimation(inAnim);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }
            }
        });
    }

    /**
     * A null result is ignored and a disabled one clears the view. An enabled result with no items
     * leaves the current promotes as they are; otherwise the items go to both liveViewModel and
     * the view, and promoteLiveData later tells the view to show the next one.
     */
    private void showPromotes(PromoteResult result) {
        if (result == null) {
            return;
        }
        if (!result.isEnabled()) {
            promoteView.clear();
        } else {
            List<PromoteItem> promotes = result.getPromotes();
            if (CollectionUtils.isNotEmpty(promotes)) {
                liveViewModel.loadPromote(promotes);
                promoteView.addPromoteItems(this, promotes);
            }
        }
    }

    /**
     * 设置键盘可见状态
     * 
     * @param visible 布尔值
     */
    private void setInputVisible(boolean visible) {
        // Showing requests focus on inputEdit first, except on DeviceUtil's special devices;
        // hiding passes inputEdit's window token.
        if (Build.VERSION.SDK_INT >= 3) {
            if (visible) {
                if (!DeviceUtil.isSpecialDevice()) {
                    inputEdit.requestFocus();
                }
                ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(inputEdit, 2);
            } else {
                ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        inputEdit.getWindowToken(), 0);
            }
        }
    }

    /**
     * Stops the watcher without clearing the field; the null check covers replays, which never
     * create one.
     */
    private void releaseKeyBoardWatcher() {
        if (keyBoardWatcher != null) {
            keyBoardWatcher.stop();
        }
    }

    /**
     * Network loss only shows a toast; playback and the room are left as they are.
     */
    @Override
    public void onNetworkError() {
        Toast.makeText(getApplicationContext(), "网络异常，请检查您的网络设置", Toast.LENGTH_SHORT).show();
    }

    /**
     * Back is swallowed while the guide is showing, then used to undo a zoom, and only otherwise
     * leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (guidePopup != null && guidePopup.isShowing()) {
            return;
        }
        if (restoreLayout()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Sets up a full-screen window, reads the config, finds views, computes every size, registers
     * SDK callbacks and view models, then shows the loading dialog and the guide and measures the
     * cutout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature request must precede setContentView; on API 28 and later the window
        // also draws into the short-edge cutout with a stable full-screen layout, which is why the
        // left cutout inset is measured later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_live);

        Intent intent = getIntent();
        LiveConfigData data = intent.getParcelableExtra("live_config");
        // Without a config the activity finishes before any SDK, view model or listener setup, so
        // onDestroy finds statisticViewModel null.
        if (data == null) {
            finish();
            return;
        }
        liveConfig = data;

        playView = findViewById(R.id.play_view);
        mainLayout = findViewById(R.id.live_main_layout);
        pptView = findViewById(R.id.live_ppt_view);
        fillImage = findViewById(R.id.iv_fill_white);
        videoView = findViewById(R.id.live_video_view);
        videoView.setCardElevation(0);
        videoView.setRadius(0);
        pptScaleImage = pptView.getPPTScaleImg();

        videoContainer = findViewById(R.id.video_container);
        videoImage = findViewById(R.id.video_image);
        videoScaleImage = findViewById(R.id.iv_video_scale);

        messageRecycler = findViewById(R.id.video_message_recycler);
        messageRecycler.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new ChatMessageAdapter(this, new ArrayList<ChatMessage>());
        messageRecycler.setAdapter(messageAdapter);
        // 设置直播回调
        bindLiveCallbacks(data);

        // 初始化直播、播放小窗口大小
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The orientation decides which screen side bounds the zoom sizes: height in landscape,
        // width in portrait.
        if (screenWidth > screenHeight) {
            // 全屏大小
            fullHeight = screenHeight;
            fullWidth = fullHeight * 16 / 9.0f;

            pipHeight = screenHeight;
            pipWidth = pipHeight * 4 / 3.0f;
        } else {
            fullWidth = screenWidth;
            fullHeight = fullWidth * 9 / 16.0f;

            pipWidth = screenWidth;
            pipHeight = pipWidth * 3 / 4.0f;
        }

        // 初始化各种尺寸
        topPadding = DimenUtil.dpToPx(this, 42);
        cornerRadius = DimenUtil.dpToPx(this, 10);

        sideWidth = DimenUtil.dpToPx(this, 200);
        smallHeight = DimenUtil.dpToPx(this, 150);

        // The main area is the screen minus the side box across and minus topPadding above and
        // below; a 2340 x 1080 screen where 200 dp is 600 px and 42 dp is 126 px gives 1740 x 828.
        videoWidth = screenWidth - sideWidth;
        videoHeight = screenHeight - topPadding * 2;

        // 调整视频播放窗口，保证视频比例为16/9
        if (videoWidth > videoHeight * 16 / 9.0f) {
            videoWidth = videoHeight * 16 / 9.0f;
        } else {
            videoHeight = videoWidth * 9 / 16.0f;
        }

        // Default layout: the PPT fills the main area, vertically centred, between the parent's
        // left edge and the video card.
        ConstraintLayout.LayoutParams mainParams =
                new ConstraintLayout.LayoutParams((int)videoWidth, (int)videoHeight);
        mainParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        mainParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        mainParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        mainParams.rightToLeft = videoView.getId();
        pptView.setLayoutParams(mainParams);
        topSheet = findViewById(R.id.live_top_sheet);
        bottomSheet = findViewById(R.id.live_bottom_sheet);
        bottomInput = findViewById(R.id.live_bottom_input);
        inputEdit = findViewById(R.id.input_edit);
        sendButton = findViewById(R.id.input_send_button);
        slideBar = findViewById(R.id.live_setting_slide);
        promoteView = findViewById(R.id.live_promote_view);
        keyboardShadow = findViewById(R.id.live_keyboard_shadow);

        // 上下栏动画同步
        animCoordinator = CompositeAnimator.of(topSheet, bottomSheet, videoScaleImage, pptScaleImage);
        // Each of the four views gets the same coordinator that groups them.
        topSheet.setAnimSetCoordinatorCallback(animCoordinator);
        bottomSheet.setAnimSetCoordinatorCallback(animCoordinator);
        videoScaleImage.setAnimSetCoordinatorCallback(animCoordinator);
        pptScaleImage.setAnimSetCoordinatorCallback(animCoordinator);

        // Video zoom from the swapped layout: hides the PPT, top sheet, fill image, chat list and
        // the video scale button, resizes playView to pipWidth x pipHeight, and gives videoView
        // that size when the enlarge animation ends. restoreLayout's pip branch undoes it.
        videoScaleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 小窗口播放，点击放大动画
                scaled = true;
                if (topSheet != null) {
                    topSheet.setVisibility(View.GONE);
                }
                if (fillImage != null) {
                    fillImage.setVisibility(View.GONE);
                }
                if (pptView != null) {
                    pptView.setVisibility(View.GONE);
                }
                if (messageRecycler != null) {
                    messageRecycler.setVisibility(View.GONE);
                }
                if (videoScaleImage != null) {
                    videoScaleImage.setVisibility(View.INVISIBLE);
                }
                bottomSheet.setControlsHidden(true);
                ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams((int)pipWidth, (int)pipHeight);
                layoutParams1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                playView.setLayoutParams(layoutParams1);
                if (enlargeAnim == null) {
                    enlargeAnim = AnimationUtils.loadAnimation(LiveActivity.this, R.anim.view_enlarge_anim);
                }
                videoView.startAnimation(enlargeAnim);
                enlargeAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ConstraintLayout.LayoutParams layoutParams =
                                new ConstraintLayout.LayoutParams((int)pipWidth, (int)pipHeight);
                        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        videoView.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });
        // 文字编辑
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Every edit is mirrored into the bottom sheet's input, so the collapsed bar shows the
            // draft typed in the floating input.
            @Override public void afterTextChanged(Editable s) {
                if (bottomSheet != null && bottomSheet.getInputLayout() != null) {
                    bottomSheet.getInputLayout().setText(s.toString());
                }
            }
        });

        // 上下切换动画状态
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the main layout stops the bar animation while it is running and starts
                // it otherwise.
                if (animCoordinator.isRunning()) {
                    animCoordinator.stop();
                } else {
                    animCoordinator.start();
                }

            }
        });
        // 设置评价数据
        evaluationViewModel = new ViewModelProvider(this).get(EvaluationViewModel.class);
        // The view model is scoped to this activity, and its three LiveData streams drive
        // fetching, showing and submitting the evaluation.
        evaluationViewModel.evaluationLiveData.observe(this, new Observer<LiveEvaluationResp>() {
            @Override
            public void onChanged(LiveEvaluationResp liveEvaluationResp) {
                // Once an evaluation exists, the slide bar is opened only when the fetch did not
                // come from the chat remind marker alone, or the user asked for it from the more
                // popup. A missing response, or one without an
                // evaluation, is stored as is (possibly null) and leads to a tag fetch. The tags
                // observer then opens the slide bar.
                if(liveEvaluationResp != null && liveEvaluationResp.isHasEvaluation()) {
                    evaluation = liveEvaluationResp;
                    // Example: a remind marker for a course that already has an evaluation sets
                    // remindEvaluation true and courseEvaluationOpen false, so nothing opens; the
                    // same course picked from the more popup opens the slide bar.
                    if(!remindEvaluation || courseEvaluationOpen) {
                        slideBar.showEvaluation(evaluation, evaluationTags);
                    }
                } else {
                    evaluation = liveEvaluationResp;
                    evaluationViewModel.getEvaluationTags();
                }
                // Both flags are cleared for every response, including those that go on to fetch
                // tags.
                remindEvaluation = false;
                courseEvaluationOpen = false;
            }
        });

        evaluationViewModel.evaluationTagsLiveData.observe(this, new Observer<LiveEvaluationTagsResp>() {
            @Override
            public void onChanged(LiveEvaluationTagsResp liveEvaluationTagsResp) {
                // Tags are kept and passed again whenever an evaluation response opens the slide
                // bar directly; they are null there if no tags fetch has run.
                evaluationTags = liveEvaluationTagsResp;
                slideBar.showEvaluation(evaluation, evaluationTags);
            }
        });

        evaluationViewModel.commitEvaluationLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                Toast toast =  null;
                // 1 means success and closes the slide bar; any other value leaves it open so the
                // user can submit again. The toast is centred in both cases.
                if(integer == 1) {
                    toast = Toast.makeText(LiveActivity.this, "课程评价提交成功啦~", Toast.LENGTH_SHORT);
                    slideBar.animateSlide(false);
                } else {
                    toast = Toast.makeText(LiveActivity.this, "课程评价提交失败！", Toast.LENGTH_SHORT);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });


        setupTopSheet(data.getCourseName());
        setupBottomSheet(data.isLiving());

        // With the earlier numbers, leftMargin = (2340 - 1472 - 600) / 2 = 134 and sideMargin =
        // 734, so the change button's right margin is 734 px plus 20 dp.
        leftMargin = (int)((screenWidth - videoWidth - sideWidth) / 2.0f);
        sideMargin = (int) (leftMargin + sideWidth);
        if (topSheet != null && topSheet.getChangeView() != null) {
            ConstraintLayout.MarginLayoutParams params = (ConstraintLayout.LayoutParams)topSheet
                    .getChangeView().getLayoutParams();
            params.setMargins(0, 0, sideMargin + DimenUtil.dpToPx(this, 20), 0);
            topSheet.getChangeView().setLayoutParams(params);
        }

        // 底部条更多按钮位置适配
        if (data.isLiving()) {
            // Only live sessions move the more button, to sideMargin plus 30 dp; the guide is
            // shown with the same margin.
            if (bottomSheet != null && bottomSheet.getIvMore() != null) {
                ConstraintLayout.MarginLayoutParams params = (ConstraintLayout.LayoutParams)bottomSheet
                        .getIvMore().getLayoutParams();
                params.setMargins(0, 0, sideMargin + DimenUtil.dpToPx(this, 30), 0);

                bottomSheet.getIvMore().setLayoutParams(params);
            }
        }

        slideBar.setOnSlideListener(new LiveSlideBar.SlideListener() {
            @Override
            public void onSlideProgress(float progress) {

            }

            // The chosen speed goes to the player, to the bottom sheet's label and to the
            // statistics view model.
            @Override
            public void onSpeedSelected(SpeedEntry speed) {
                // 功能设置状态滑动栏调节播放器的速度
                LiveSdkManager.getInstance().getPlayer().setSpeed(speed.getSpeed());
                bottomSheet.setSpeedEntry(speed);
                // 用于视频统计
                statisticViewModel.setSpeed(speed.getSpeed());
            }

            @Override
            public void onBackgroundAudioChanged(boolean changed) {
                // The flag set here decides in onStop whether the player and room pause when the
                // activity leaves the screen.
                LiveSdkManager.getInstance().setBackgroundPlay(getApplicationContext(), changed);
            }

            @Override
            public void onEvaluationSubmit(SaveEvaluationBean saveEvaluationBean) {
                // The lesson id is stamped from the course id, the same id used to fetch
                // evaluations.
                saveEvaluationBean.setLessonId(liveConfig.getCourseId());
                evaluationViewModel.saveEvaluation(saveEvaluationBean);
            }
        });

        // Same checks as the bottom sheet's send listener, but the text comes from inputEdit; the
        // draft is cleared only in onSendMsgSuccess.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!NetStateRegistry.isNetworkAvailable(LiveActivity.this)) {
                    setInputVisible(false);
                    Toast.makeText(getApplicationContext(), "网络异常，请检查手机网络设置", Toast.LENGTH_SHORT).show();
                } else {
                    String text = inputEdit.getText().toString();
                    if(TextUtils.isEmpty(text)) {
                        Toast.makeText(getApplicationContext(), "发送的消息不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        LiveSdkManager.getInstance().getPlayer().sendMsg(text);
                    }
                }
            }
        });

        keyboardShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputVisible(false);
            }
        });

        // The factory passes the room id as a string; ViewModelProvider returns one instance for
        // this activity, so promoteView and showPromotes share it.
        liveViewModel = new ViewModelProvider(this, LiveRoomParam.create(String.valueOf(data.getRoomId()))).get(LiveViewModel.class);
        liveViewModel.promoteLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean promote) {
                // Only true advances the promote rotation.
                if(promote) {
                    promoteView.showNextPromote();
                }
            }
        });
        promoteView.setLiveViewModel(liveViewModel);

        // Created with the course type and id; the SDK callbacks, the play button, speed changes
        // and the lifecycle methods all call into this one instance.
        statisticViewModel = new ViewModelProvider(this, StatisticParam.create(getApplication(),
                data.getCourseType(), data.getCourseId())).get(StatisticViewModel.class);

        // Replays have no chat input, so no keyboard watcher is started for them.
        if(data.isLiving()) {
            setupKeyBoardWatcher();
        }

        // Network registration and audio focus are paired with unregister and abandonAudioFocus in
        // onDestroy.
        NetStateRegistry.register(this);
        requireAudioFocus();

        // 状态加载中
        LiveLoadingDialog.showLoading(this);
        // 引导页消失后才开始执行上下栏的动画
        int margin = sideMargin + DimenUtil.dpToPx(this, 30);
        showGuide(data.isLiving(), margin);

        // 获取刘海屏左侧安全距离
        adjustForDisplayCutout();
    }

    /**
     * Statistics are uploaded only if the view model exists, since onCreate can finish before
     * creating it; the SDK is released in every case.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 上报时长数据
        if (statisticViewModel != null) {
            statisticViewModel.finishAndUpload();
        }
        // 退出房间库
        LiveSdkManager.getInstance().release();
        // 释放键盘监听资源
        releaseKeyBoardWatcher();
        // 注销网络监听资源
        NetStateRegistry.unregister(this);
        if (audioFocusListener != null) {
            ((AudioManager)getApplicationContext().getSystemService(Context.AUDIO_SERVICE))
                    .abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Runs after onCreate and after each return to the foreground. Live sessions restart
     * statistics here; replays restart them through onPrepared or the play button.
     */
    @Override protected void onResume() {
        super.onResume();
        LiveSdkManager.getInstance().resumePlayer();
        LiveSdkManager.getInstance().resumeRoom();
        if (liveConfig.isLiving()) {
            statisticViewModel.startStatistic();
        }
    }

    /**
     * With background play on, playback, the room and statistics keep running; otherwise both are
     * paused and statistics are uploaded before being stopped.
     */
    @Override protected void onStop() {
        super.onStop();
        // 关闭监听器 切到后台
        if (!LiveSdkManager.getInstance().isBackgroundPlay()) {
            LiveSdkManager.getInstance().pausePlayer();
            LiveSdkManager.getInstance().pauseRoom();
            statisticViewModel.finishAndUpload();
            statisticViewModel.stopStatistic();
        }
    }

    /**
     * One listener instance is kept so onDestroy can abandon focus with the same object; focus is
     * requested as full gain on the music stream.
     */
    public void requireAudioFocus() {
        if (audioFocusListener == null) {
            audioFocusListener = new AudioFocusListener();
        }
        AudioManager localAudioManager = (AudioManager)getApplicationContext().getSystemService(
                Context.AUDIO_SERVICE);
        localAudioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
    }

    public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    }

    @Override
    public void onNetworkAvailable(LiveEvent event) {

    }

    // 2: 直播中, 3: 暂停, 4: 已结束
    protected void updateViewsForState(int state) {
        // States 1, 3 and 4 show the placeholder and set the video container INVISIBLE, which
        // keeps its place in the layout; only state 2 shows the video, and any other value changes
        // nothing.
        if (1 == state) {
            videoImage.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.INVISIBLE);
        } else if (2 == state) {
            videoImage.setVisibility(View.INVISIBLE);
            videoContainer.setVisibility(View.VISIBLE);
        } else if (3 == state) {
            videoImage.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.INVISIBLE);
        } else if (4 == state) {
            videoImage.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Null is ignored; otherwise the list scrolls to the newly added last item.
     */
    public void appendMessage(ChatMessage message) {
        if (message != null) {
            messageAdapter.addMessage(message);
            int itemCount = messageAdapter.getItemCount();
            messageRecycler.scrollToPosition(itemCount - 1);
        }
    }

    /**
     * Null or empty lists are ignored, and the list is not scrolled after adding.
     */
    public void appendMessages(List<ChatMessage> messages) {
        if (messages != null && !messages.isEmpty()) {
            messageAdapter.addMessages(messages);
        }
    }

    /**
     * Returns false when nothing is zoomed so onBackPressed can go on. Otherwise it clears scaled
     * and undoes the zoom pipMode points to, then shows the hidden views and the bottom controls
     * again.
     */
    private boolean restoreLayout() {
        if (scaled) {
            scaled = false;

            if (!pipMode) {
                // 复位全屏大小布局
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                playView.setLayoutParams(layoutParams);

                // Same params as onCreate's default PPT layout, replacing the full-size params the
                // PPT zoom set.
                ConstraintLayout.LayoutParams mainParams =
                        new ConstraintLayout.LayoutParams((int)videoWidth, (int)videoHeight);
                mainParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                mainParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                mainParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                mainParams.rightToLeft = videoView.getId();
                pptView.setLayoutParams(mainParams);
                if (topSheet != null) {
                    topSheet.setVisibility(View.VISIBLE);
                }
                if (fillImage != null) {
                    fillImage.setVisibility(View.VISIBLE);
                }
                if (videoView != null) {
                    videoView.setVisibility(View.VISIBLE);
                }
                if (messageRecycler != null) {
                    messageRecycler.setVisibility(View.VISIBLE);
                }
                if (pptView.getPPTScaleImg() != null) {
                    pptView.getPPTScaleImg().setVisibility(View.VISIBLE);
                }

                bottomSheet.setControlsHidden(false);
            } else {
                // 复位小窗口大小布局
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                playView.setLayoutParams(layoutParams);

                // Same 4:3 box and margins as the swap's end callback, replacing the zoom-size
                // params the video zoom set; that zoom left pptView's params alone, so only its
                // visibility is restored.
                ConstraintLayout.LayoutParams sideParams =
                        new ConstraintLayout.LayoutParams((int)(videoHeight * 4.0f / 3.0f), (int)videoHeight);

                sideParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                sideParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                sideParams.rightToLeft = pptView.getId();
                sideParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                sideParams.setMargins((int)(videoWidth - videoHeight * 4.0f / 3.0f) / 2, 0,
                        (int)(videoWidth - videoHeight * 4.0f / 3.0f) / 2, 0);
                videoView.setLayoutParams(sideParams);

                if (topSheet != null) {
                    topSheet.setVisibility(View.VISIBLE);
                }
                if (fillImage != null) {
                    fillImage.setVisibility(View.VISIBLE);
                }
                if (pptView != null) {
                    pptView.setVisibility(View.VISIBLE);
                }
                if (messageRecycler != null) {
                    messageRecycler.setVisibility(View.VISIBLE);
                }
                if (videoScaleImage != null) {
                    videoScaleImage.setVisibility(View.VISIBLE);
                }
                bottomSheet.setControlsHidden(false);
            }
            return true;
        }
        return false;
    }
}
