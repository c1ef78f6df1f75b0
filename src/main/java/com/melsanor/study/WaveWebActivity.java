/*
 * Shows a document in a WebView beneath a header that hides while the page scrolls down. start
 * packs a title and URL into an Intent, and onCreate reads them back, sets the header, configures
 * the WebView and ties a progress bar to the page-start, page-finish and progress callbacks. PDF
 * URLs go to a bundled asset page with the URL as its query string. All other URLs go through an
 * online document viewer page.
 */
package com.melsanor.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.study.views.CustomScrollWebView;

import unnamed.Logger;

public class WaveWebActivity extends AppCompatActivity {

    private ProgressBar loadingProgress;
    private CustomScrollWebView webView;
    private String url;
    private String title;
    private ConstraintLayout headLayout;
    private ImageView backButton;
    private TextView headTitleView;

    public static void start(Context context, String title, String url) {
        // With a null context nothing is started; the "title" and "url" extras are the keys that
        // onCreate reads.
        if (context != null) {
            Intent intent = new Intent(context, WaveWebActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_wave);

        loadingProgress = findViewById(R.id.wave_web_loading_progress);
        // Matches the 0 to 100 range in which WebChromeClient reports progress.
        loadingProgress.setMax(100);

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        headLayout = findViewById(R.id.head);
        backButton = findViewById(R.id.iv_back);
        headTitleView = findViewById(R.id.head_title);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaveWebActivity.this.finish();
            }
        });

        // An empty or missing title leaves the layout's default header text.
        if (!TextUtils.isEmpty(title)) {
            headTitleView.setText(title);
        }

        webView = findViewById(R.id.wave_web_view);
        // JavaScript is on, and pages fit the screen width. File URLs cannot reach other file or
        // web origins, and pinch zoom works without on-screen zoom buttons.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.log("WaveWebActivity", "onPageFinished");
                loadingProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.log("WaveWebActivity", "onPageStarted");
                loadingProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String message = "------shouldOverrideUrlLoading------shouldOverrideUrlLoading: " + url;
                // Every navigation is loaded into this same WebView; returning true keeps the
                // system from handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                String message = "-----onProgressChanged: " + newProgress;
                loadingProgress.setProgress(newProgress);
                // At 100 the bar is hidden here as well as in onPageFinished, and onPageStarted
                // shows it again for the next page.
                if (newProgress == 100) {
                    loadingProgress.setVisibility(View.INVISIBLE);
                }
            }
        });

        webView.setOnScrollChangeListener(new CustomScrollWebView.ScrollChangeListener() {

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // A positive gap means the content moved further down the page. For example, t of
                // 300 after an oldt of 280 gives 20 and hides the header, while zero or a negative
                // gap shows it again.
                int gap = t - oldt;
                String message = "-----------onScrollChanged: " + gap;

                if (gap > 0) {
                    // 上拉
                    headLayout.setVisibility(View.INVISIBLE);
                } else {
                    headLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
            }
        });

        // https://view.officeapps.live.com/op/view.aspx?src=
        String message = "------load url : " + url;
        // The check is case-sensitive and matches any URL whose text ends in pdf, including a
        // query that ends that way. The asset page receives the raw URL after the question mark.
        if (url.endsWith("pdf")) {
            webView.loadUrl("file:///android_asset/pdf.html?" + url);
        } else {
            // Uri.encode leaves ':' and '/' as they are but percent-encodes characters such as
            // '?', '&' and '=', so the target's own query stays inside the viewer's src parameter.
            try {
                // The URL's own separators are encoded before it is appended.
                webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(url, ":/"));
            } catch (Exception e) {
                // A failure is only printed, and the activity stays open.
                e.printStackTrace();
            }
        }
    }
}
