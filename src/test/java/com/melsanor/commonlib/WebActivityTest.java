/*
 * Opens web screens through their ARouter routes, as the app navigates, then checks the loaded
 * page, the JSBridge interface and URL handling. The open helper passes title, URL and web type as
 * extras, verifies which activity the route started, and builds it from that intent. The bridge is
 * fetched from the shadow WebView by its registered name and called directly in place of page
 * script. A proxied request is fed to the WebView client to check how the weixin scheme is
 * handled.
 */
package com.melsanor.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.melsanor.commonlib.http.AppProtocolActivity;
import com.melsanor.commonlib.http.WebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Navigates like the app does and opens the screen the route started. */
    private <T extends android.app.Activity> T open(Class<T> type, String path, int webType) {
        ARouter.getInstance().build(path)
                .withString("web_title", "协议")
                .withString("web_url", "file:///android_asset/page.html")
                .withInt("web_type", webType)
                .navigation();
        // Robolectric records the started activity without launching it, so it is taken from the
        // shadow and set up here.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void webRouteLoadsPageWithBridge() {
        WebActivity activity = open(WebActivity.class, "/web/web", 3);
        assertEquals("协议", ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("file:///android_asset/page.html", web.getLastLoadedUrl());
        WebActivity.JsBridge bridge = (WebActivity.JsBridge) web.getJavascriptInterface("JSBridge");
        // navigateBack sent from the page must finish the screen.
        bridge.doAction("navigateBack");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bridgeSavesImage() throws Exception {
        WebActivity activity = open(WebActivity.class, "/web/web", 3);
        File source = new File(app.getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // Writes a small real PNG so the saved copy has content to check.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WebActivity.JsBridge bridge = (WebActivity.JsBridge) shadowOf(activity.webView).getJavascriptInterface("JSBridge");
        // Passes the action, a JSON object holding the source file URI, and a callback name.
        bridge.doAction("saveImage", "{\"url\":\"" + Uri.fromFile(source) + "\"}", "onSaved");
        File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "poster.png");
        // Saving runs asynchronously, so the test waits up to 100 rounds of 50 ms, about five
        // seconds, idling the main looper each time.
        for (int i = 0; i < 100 && !saved.exists(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checking for a non-zero length, not just existence, shows that data was written.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void weixinLinkGoesToSystemAndType1TurnsLandscape() {
        WebActivity activity = open(WebActivity.class, "/web/web", 1);
        // Web type 1 requests landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        Uri link = Uri.parse("weixin://dl/business/?t=abc");
        WebResourceRequest request = mock(link);
        // Returning true means the WebView does not load the link itself. Instead, an ACTION_VIEW
        // intent for the same URI is started for the system to handle.
        assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, request));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getData());
    }

    private static WebResourceRequest mock(Uri url) {
        // The dynamic proxy answers getUrl with the given URI and null for every other method, so
        // the client under test may only call getUrl on it.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("getUrl") ? url : null);
    }

    @Test
    public void protocolRouteLoadsPage() {
        // The protocol route opens its own activity and loads the same URL.
        AppProtocolActivity activity = open(AppProtocolActivity.class, "/web/protocol", 0);
        assertEquals("file:///android_asset/page.html", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
