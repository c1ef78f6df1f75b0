/*
 * Loads one of two bundled HTML assets into the WebView according to protocolType and sets the
 * matching header title. Any value other than 1 or 2 loads no page and leaves title null.
 */
package com.melsanor.user;

import android.view.View;
import android.webkit.WebView;

import com.melsanor.commonlib.base.BaseHeadActivity;

public class PrivacyActivity extends BaseHeadActivity {

    // Injected from the "protocol_type" intent extra: 1 = service agreement, 2 = privacy policy
    public int protocolType;

    /**
     * Assigned only in onContentCreated; getHeadTitle returns it as is, so it is null before that
     * method runs or for an unknown protocolType.
     */
    public String title;

    @Override
    public String getHeadTitle() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void onContentCreated(View view) {
        super.onContentCreated(view);
        WebView webView = view.findViewById(R.id.main_webview);
        if (protocolType == 1) {
            webView.loadUrl("file:///android_asset/service.html");
            // The title is assigned after the page load is started and after
            // super.onContentCreated has returned.
            title = "用户服务协议";
        } else if (protocolType == 2) {
            webView.loadUrl("file:///android_asset/privacy.html");
            title = "隐私政策";
        }
    }
}
