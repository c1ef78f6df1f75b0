/*
 * Hosts a JavaScript-enabled WebView for a given title and url, with a progress bar tied to page
 * loading. The launch fields are filled from intent extras. onContentCreated then configures
 * settings and clients, applies the per-type setup and loads url. Type 1 requests landscape, type
 * 3 exposes a JsBridge that lets the page close the activity or save an image, and every other
 * type adds nothing.
 */
package com.melsanor.commonlib.http;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melsanor.commonlib.R;
import com.melsanor.commonlib.base.BaseHeadActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImageFileUtils;
import unnamed.Logger;

public class WebActivity extends BaseHeadActivity {

    // Exposed to the page's JavaScript as "JSBridge"
    public static class JsBridge {

        /**
         * Used to finish the activity and as the context for Glide and for saving files.
         */
        public WebActivity activity;

        public JsBridge(WebActivity activity) {
            this.activity = activity;
        }

        public void navigateBack() {
            activity.finish();
        }

        /**
         * The single-argument form acts only on "navigateBack" and ignores any other name.
         */
        @JavascriptInterface
        public void doAction(String methodName) {
            if (TextUtils.equals("navigateBack", methodName)) {
                navigateBack();
            }
        }

        /**
         * Handles "navigateBack" and "saveImage". For saveImage, param must be JSON with a string
         * url, shaped like {"url": <image address>}.
         */
        @JavascriptInterface
        public void doAction(String methodName, String param, String callback) {
            if (TextUtils.equals("navigateBack", methodName)) {
                navigateBack();
            }
            if (TextUtils.equals("saveImage", methodName)) {
                try {
                    JSONObject paramObject = new JSONObject(param);
                    String url = paramObject.getString("url");
                    saveImage(url);
                } catch (JSONException e) {
                    // If param is malformed or lacks the url key, the stack trace is printed,
                    // nothing is saved and the page gets no error.
                    e.printStackTrace();
                }
            }
        }

        // Loads the image at url as a bitmap and saves it under a name derived from the url
        public void saveImage(final String url) {
            final String fileName = ImageFileUtils.getFileName(url);
            Glide.with(activity)
                    .asBitmap()
                    .load(Uri.parse(url))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // This runs only after Glide decodes the bitmap. A failed load never
                            // reaches it, so nothing is written.
                            ImageFileUtils.saveBitmap(activity, bitmap, fileName);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
    }

    public String title;
    public String url;
    public int type;
    public String param;

    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public String getHeadTitle() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);

        progressBar = contentView.findViewById(R.id.web_loading_progress);
        progressBar.setMax(100);

        webView = contentView.findViewById(R.id.web_view);

        WebSettings settings = webView.getSettings();
        // Required for page scripts and for any JsBridge that configureType adds.
        settings.setJavaScriptEnabled(true);
        //设置适应Html5 的一些方法
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, this zooms out so the page's full width fits on screen
        // at first.
        settings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Older callback: every link loads in this same WebView instead of opening another
                // app.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // Links with this scheme are offered to other apps through ACTION_VIEW. If none
                // can open them, the exception is printed and the super call lets the WebView
                // handle the link as usual.
                if (uri != null && TextUtils.equals(uri.getScheme(), "weixin")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });

        Logger.log("WebActivity", "load web view" + ", title: " + title + ", url:" + url);

        // This runs before loadUrl so that a JsBridge added for type 3 is already registered when
        // the first page loads, because added interfaces only take effect on a later load.
        configureType(type);
        webView.loadUrl(url);
    }

    public final void configureType(int type) {

        switch (type) {

            // 改成横屏
            case 1:
                // The current configuration orientation is compared with the portrait constant.
                // Landscape is requested only on a match, which may recreate the activity.
                if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;

            // 与JS交互
            case 3:
                webView.addJavascriptInterface(new JsBridge(this), "JSBridge");
                break;

            default:
                break;

        }

    }

}
