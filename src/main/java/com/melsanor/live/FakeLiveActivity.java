/*
 * Full-screen activity that loads an H5 page from a LiveConfigData intent extra into a WebView,
 * appending a first-visit flag and a URL-encoded JSON session block to the configured URL. A
 * statistic view model built from the course type and id is started when a page finishes loading,
 * and is uploaded and stopped when the return button is pressed. Without the config extra the
 * activity shows an error toast and finishes before any view is set up.
 */
package com.melsanor.live;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.melsanor.commonlib.base.BaseActivity;
import com.melsanor.commonlib.data.live.LiveConfigData;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.live.viewmodels.StatisticViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.StatisticParam;
import unnamed.DeviceUtil;
import unnamed.FirstTimeFlag;
import unnamed.LiveUtil;
import unnamed.Logger;
import unnamed.SignatureUtil;
import unnamed.StatisticTracker;
import unnamed.ChannelUtil;
import androidx.lifecycle.ViewModelProvider;

public class FakeLiveActivity extends BaseActivity implements View.OnClickListener {



    public ProgressBar progressBar;
    public WebView webView;
    public StatisticViewModel statisticViewModel;


    @Override
    public void setCustomContentView(Bundle savedInstanceState) {
        super.setCustomContentView(savedInstanceState);
        Intent intent = getIntent();
        LiveConfigData configData = intent.getParcelableExtra("live_config");
        // Returning here leaves webView null, which onDestroy tolerates.
        if (configData == null) {
            showConfigError();
            finish();
            return;
        }
        Logger.log("FakeLiveActivity", "live config data: " + configData);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fake_live);
        LiveUtil.init(this);

        findViewById(R.id.fake_live_return).setOnClickListener(this);
        progressBar = findViewById(R.id.fake_live_return_loading_progress);
        progressBar.setMax(100);
        webView = findViewById(R.id.fake_live_web);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // No cache, so each visit fetches the page fresh from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.log("FakeLiveActivity", "onPageFinished");
                progressBar.setVisibility(View.INVISIBLE);
                // Runs after every finished page, including navigations kept in this view, so
                // startStatistic may be called more than once.
                if (statisticViewModel != null) {
                    statisticViewModel.startStatistic();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.log("FakeLiveActivity", "onPageStarted");
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Logger.log("FakeLiveActivity", "onReceivedHttpError");
                // WebResourceRequest.getUrl needs API 21, so request details are logged only from
                // Lollipop on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Logger.log("FakeLiveActivity", "request:" + request.getUrl() + "  ,errorResponse:" + errorResponse.getStatusCode());
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                super.onProgressChanged(view, newProgress);
                Logger.log("FakeLiveActivity", "onProgressChanged");
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The factory returned by StatisticParam.create carries the course type and id into the
        // activity-scoped view model; it is assigned before loadUrl, so the page callbacks find it
        // set.
        statisticViewModel = new ViewModelProvider(this, StatisticParam.create(getApplication(), configData.getCourseType(), configData.getCourseId()))
                .get(StatisticViewModel.class);
        String liveUrl = configData.getLiveH5Url();
        // While the flag is false, firstTime=true is added and the flag is set, so later launches
        // skip it. The live URL must already hold a query string because parameters are joined
        // with &, so ...?c=1 becomes ...?c=1&firstTime=true.
        if (!FirstTimeFlag.get()) {
            liveUrl = liveUrl + "&firstTime=true";
            FirstTimeFlag.set(true);
        }
        // The JSON is encoded with Uri.encode so its braces, quotes and commas travel as one query
        // value.
        String url = liveUrl + "&sessionInfo=" + Uri.encode(buildSessionInfo());
        // the session info carries the session id and signature, so it is left out of the log
        Logger.log("FakeLiveActivity", "liveH5Url: " + liveUrl);
        webView.loadUrl(url);
    }

    /**
     * Builds a flat JSON object of six string fields. The signature is computed from the same
     * timestamp that is sent, so both describe one moment, and HashMap gives no fixed key order.
     */
    public final String buildSessionInfo() {
        long timestamp = System.currentTimeMillis();
        String signature = SignatureUtil.sign(timestamp);
        Map<String, String> info = new HashMap<>();
        info.put("sessionId", UserSession.get().getSessionId());
        info.put("clientId", "sophon-android-gongkao");
        info.put("deviceId", DeviceUtil.getDeviceId());
        info.put("timestamp", String.valueOf(timestamp));
        info.put("signature", signature);
        info.put("channel", ChannelUtil.getChannel());
        Gson gson = new Gson();
        return gson.toJson(info);
    }

    public final void showConfigError() {
        showToast("直播间配置异常，请稍后重试!");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fake_live_return) {
            StatisticTracker.onReturnClicked();
            // The statistic is uploaded before it is stopped, and only then is the activity
            // finished.
            if (statisticViewModel != null) {
                statisticViewModel.finishAndUpload();
                statisticViewModel.stopStatistic();
            }
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the config was missing; clearing the field after destroy keeps the destroyed
        // view from being reused.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
