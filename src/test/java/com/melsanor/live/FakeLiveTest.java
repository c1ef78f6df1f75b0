/*
 * Tests the fake live page. It configures lesson type 1 with an H5 address, opens the "/live/fake"
 * route through the shared base, and checks the URL loaded into the web view. It also checks that
 * a heartbeat is sent once the page finishes loading, and that the return button closes the page.
 */
package com.melsanor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsanor.commonlib.data.live.LiveConfigData;
import com.melsanor.commonlib.user.UserSession;

import org.junit.Test;

import java.util.Collections;

public class FakeLiveTest extends LiveTestBase {

    @Test
    public void opensThePageWithTheSessionCountsTimeAndReturns() throws Exception {
        LiveConfigData config = config(0, true);
        config.setLessonType(1);
        config.setCourseId(302);
        config.setLiveH5Url("https://h5.example.invalid/live?lesson=302");
        FakeLiveActivity activity = open("/live/fake", config);

        String url = shadowOf(activity.webView).getLastLoadedUrl();
        // The loaded URL is the configured address with firstTime and a JSON sessionInfo appended
        // as query parameters.
        assertTrue(url, url.startsWith("https://h5.example.invalid/live?lesson=302&firstTime=true&sessionInfo="));
        // Uri decodes the query value before it is parsed as JSON.
        JsonObject info = JsonParser.parseString(Uri.parse(url).getQueryParameter("sessionInfo")).getAsJsonObject();
        assertEquals(UserSession.get().getSessionId(), info.get("sessionId").getAsString());
        assertEquals("sophon-android-gongkao", info.get("clientId").getAsString());

        // Heartbeats are counted before and after, so any already handled do not affect the check.
        int beats = Collections.frequency(server.handledPaths(), "sophon/lesson/heartBeat");
        // The shadow web view does not load the page, so the client's onPageFinished is called by
        // hand; that call leads to exactly one more heartbeat.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        until(() -> Collections.frequency(server.handledPaths(), "sophon/lesson/heartBeat") == beats + 1);

        activity.findViewById(R.id.fake_live_return).performClick();
        assertTrue(activity.isFinishing());
    }
}
