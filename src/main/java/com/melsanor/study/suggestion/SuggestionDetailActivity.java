/*
 * Shows one article as HTML in a WebView, with a floating contact button and full-screen video
 * support. launch puts the article id, a QR code URL and the floating text into the intent, and
 * onCreate copies them into fields. onContentCreated then wires the button, configures the
 * WebView, and asks SuggestionViewModel for the article, loading the HTML it posts. WebView video
 * requests go through showCustomView and hideCustomView, which share customView,
 * fullscreenContainer and customViewCallback; the back key and onHideCustomView both tear that
 * state down. onResume and onPause bracket each visible period and post its start and end times on
 * the EventBus.
 */
package com.melsanor.study.suggestion;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.discover.SuggestionNewsResp;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.study.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import unnamed.QrCodeRequester;
import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import unnamed.NetStateRegistry;
import unnamed.PageEvent;
import unnamed.PopupUtils;

public class SuggestionDetailActivity extends BaseHeadActivity {
    /**
     * Created in onContentCreated, then destroyed and set to null in onDestroy, so it must not be
     * used after that.
     */
    public WebView webView;

    /**
     * Wall-clock time of the last onResume, used as the start of the span posted in onPause.
     */
    public long resumeTimestamp;

    /**
     * These three are copied from the intent extras set by launch; any of them is null when its
     * extra is absent.
     */
    public String newsId;
    public String teacherQrCodeUrl;
    public String floatingContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion_detail;
    }

    @Override
    public String getHeadTitle() {
        return "文章详情";
    }

    /**
     * The extra keys written here must match the ones read back in onCreate.
     */
    public static void launch(Context context, String newsId, String qrCodeUrl, String floatingContent) {
        Intent intent = new Intent();
        intent.setClass(context, SuggestionDetailActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("teacherQrCodeUrl", qrCodeUrl);
        intent.putExtra("floatingContent", floatingContent);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields already hold their values during any
        // setup the base class runs.
        newsId = getIntent().getStringExtra("newsId");
        teacherQrCodeUrl = getIntent().getStringExtra("teacherQrCodeUrl");
        floatingContent = getIntent().getStringExtra("floatingContent");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);

        UserProfileManger.get().statisticsArticleDetail();

        // Null or empty text leaves the text the layout already has.
        if (!TextUtils.isEmpty(floatingContent)) {
            ((TextView) findViewById(R.id.article_detail_floating_content)).setText(floatingContent);
        }

        // Paid users do not see the floating button, though its click listener is still attached
        // below.
        if (UserSession.get().getIsPaid()) {
            findViewById(R.id.article_detail_floating).setVisibility(View.GONE);
        }

        findViewById(R.id.article_detail_floating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a QR code URL the click only shows a confirmation toast; with one, it
                // records the click and opens the contact popup.
                if (TextUtils.isEmpty(teacherQrCodeUrl)) {
                    showToast("预约成功，24小时内将有人与您联系");
                } else {
                    UserProfileManger.get().statisticsArticleFloating();
                    SpannableString message = new SpannableString("点击下方按钮，找考圈，解疑惑！");
                    // The message is 15 characters long and its first comma sits at index 6, so
                    // the span from 7 to 15 (end exclusive) bolds everything after that comma.
                    message.setSpan(new StyleSpan(Typeface.BOLD), 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    PopupUtils.showContactTeacher(SuggestionDetailActivity.this,
                            "仍有疑问？",
                            message,
                            teacherQrCodeUrl,
                            new Function0<Void>() {
                                @Override
                                public Void invoke() {
                                    // The popup callback checks connectivity first and stops with
                                    // a toast when offline, so no QR request is made.
                                    if (!NetStateRegistry.isNetworkAvailable(SuggestionDetailActivity.this)) {
                                        showToast("网络异常，请检查您的网络设置");
                                        return null;
                                    }

                                    // The callback passed here runs only when the request fails,
                                    // and shows a retry toast.
                                    QrCodeRequester.requestQrCode(teacherQrCodeUrl, new Function0<Void>() {
                                        @Override
                                        public Void invoke() {
                                            showToast("请求失败，过两分钟再试试?");
                                            return null;
                                        }
                                    });
                                    return null;
                                }
                            }, null);
                }
            }
        });

        webView = (WebView) findViewById(R.id.article_detail_rich_text);
        initWebView();

        // The provider is scoped to this activity, so each call with this activity returns the
        // same view model instance.
        SuggestionViewModel viewModel = new ViewModelProvider(this).get(SuggestionViewModel.class);

        viewModel.suggestionNewsLiveData.observe(this, new Observer<SuggestionNewsResp>() {
            @Override
            public void onChanged(SuggestionNewsResp data) {
                // SuggestionViewModel posts null on error, so null is treated as a failed request.
                if (data == null) {
                    showToast("请求失败");
                    return;
                }

                // The base URL and history URL are both null; the HTML comes straight from the
                // response and is not fetched by URL.
                webView.loadDataWithBaseURL(null, data.getHtmlString(), "text/html", "utf-8", null);
            }
        });

        // The observer is attached first, and the result of this request arrives through it.
        viewModel.getSuggestionNews(newsId);
    }

    public void initWebView() {
        WebChromeClient webChromeClient = new WebChromeClient();
        WebSettings webSettings = webView.getSettings();

        // JavaScript is turned on for the article HTML; wide viewport together with overview mode
        // fits the page width to the screen.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        //不允许文件访问
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(webChromeClient);

        // Every link is loaded in this same WebView, and returning true skips the default
        // handling. This keeps navigation in the WebView history, which the back key walks
        // through.
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }

        };
        webView.setWebViewClient(webViewClient);

        // This client replaces the plain one set above; it supplies the video loading view and
        // switches orientation around full-screen video.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame is shown while a video loads.
                FrameLayout frameLayout = new FrameLayout(SuggestionDetailActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Landscape is requested after the view is attached; onHideCustomView restores
                // portrait.
                showCustomView(view, callback);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back key order: leave full-screen video first, then step back in page history, and
        // finish only when neither applies; returning true marks the key as handled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
        }

        return super.onKeyUp(keyCode, event);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // This runs after super.onDestroy. Loading stops and both clients are detached before
        // destroy, then the field is cleared.
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimestamp = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // One PageEvent is posted per pause. It covers the time from the last resume to now,
        // in epoch milliseconds.
        Map<String, Object> pageData = new HashMap<>();
        pageData.put("type", 1);
        pageData.put("startTimestamp", resumeTimestamp);
        pageData.put("endTimestamp", System.currentTimeMillis());
        EventBus.getDefault().post(new PageEvent(pageData));
    }


    /**
     * Set only while a WebView video is shown full screen; non-null means showCustomView has run
     * and hideCustomView has not.
     */
    public View customView = null;;
    public FrameLayout fullscreenContainer;
    /**
     * Saved together with customView and notified when the view is hidden.
     */
    public WebChromeClient.CustomViewCallback customViewCallback = null;
    /**
     * The same match-parent params are used for both the video view and its container.
     */
    public static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public final void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // A second show request while one is active is refused by reporting the new view as
            // hidden straight away.
            callback.onCustomViewHidden();
            return;
        }

        getWindow().getDecorView();
        // The decor view is cast to FrameLayout so the container can cover the whole window, above
        // the activity's content.
        FrameLayout parent = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new TouchBlockingFrameLayout(this);
        fullscreenContainer.addView(view, FULL_SCREEN_PARAMS);
        parent.addView(fullscreenContainer, FULL_SCREEN_PARAMS);
        customView = view;
        // Passing false here sets the fullscreen flag, which hides the status bar.
        setFullscreen(false);
        customViewCallback = callback;
    }

    public final void hideCustomView() {
        if (customView == null) {
            return;
        }
        // The status bar is restored before the container is removed. customViewCallback is
        // non-null here because showCustomView sets it in the same call as customView.
        setFullscreen(true);

        FrameLayout parent = (FrameLayout) getWindow().getDecorView();
        parent.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    // true shows the status bar again, false hides it for full screen playback
    public final void setFullscreen(boolean statusBarVisible) {
        // setFlags changes only the bits in the mask, so 0 clears FLAG_FULLSCREEN and the flag
        // value sets it, leaving other window flags as they are.
        int fullScreenFlag = statusBarVisible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(fullScreenFlag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black full-window container that holds the full-screen video.
     */
    public static class TouchBlockingFrameLayout extends FrameLayout {
        public TouchBlockingFrameLayout(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Consumes every touch that reaches it, so taps do not fall through to the article
            // views beneath.
            return true;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
