/*
 * Displays a web page in a plain WebView under a header showing title, with a progress bar that
 * tracks loading. title and url are filled from intent extras. onContentCreated then wires the
 * view clients, logs the request and loads url. JavaScript stays at the WebView default.
 */
package com.melsanor.commonlib.http;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.melsanor.commonlib.R;
import com.melsanor.commonlib.base.BaseHeadActivity;

import unnamed.Logger;

public class AppProtocolActivity extends BaseHeadActivity {

    public String title;
    public String url;

    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public String getHeadTitle() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_protocol;
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);

        progressBar = (ProgressBar) contentView.findViewById(R.id.web_loading_progress);
        progressBar.setMax(100);

        webView = (WebView) contentView.findViewById(R.id.web_view);

        // The bar appears whenever a page starts loading and hides when that page finishes.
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
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Reaching 100 also hides the bar, independently of the onPageFinished callback.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });

        Logger.log("AppProtocolActivity", "load web view" + ", title: " + title + ", url:" + url);

        // Loading comes last so both clients are installed before their first callbacks can fire.
        webView.loadUrl(url);
    }

}
