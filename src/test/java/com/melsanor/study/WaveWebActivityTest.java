/*
 * Starts WaveWebActivity from a plain caller with a title and a document URL, then reads through
 * the WebView shadow which URL was loaded. A .pdf URL goes to the bundled pdf.html asset, with the
 * document URL after '?'. Other documents go to the Office online viewer as src, and a URL with
 * its own query is percent-encoded. Scrolling the web view down hides the header, and scrolling
 * back up shows it again.
 */
package com.melsanor.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaveWebActivityTest {

    private WaveWebActivity open(String title, String url) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WaveWebActivity.start(caller, title, url);
        // start only issues the intent; the caller's shadow hands it back, so the activity is
        // built from exactly those extras.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(WaveWebActivity.class, intent).setup().get();
    }

    @Test
    public void pdfOpensInTheAssetPageAndTheHeaderHidesOnScroll() {
        WaveWebActivity activity = open("讲义", "https://example.invalid/a.pdf");
        View web = activity.findViewById(R.id.wave_web_view);
        assertEquals("file:///android_asset/pdf.html?https://example.invalid/a.pdf",
                shadowOf((android.webkit.WebView) web).getLastLoadedUrl());
        assertEquals("讲义", ((TextView) activity.findViewById(R.id.head_title)).getText().toString());

        // At 300 the header is INVISIBLE, not GONE, so it keeps its space; at 100 it is VISIBLE
        // again.
        web.scrollTo(0, 300);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.head).getVisibility());
        web.scrollTo(0, 100);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.head).getVisibility());
    }

    @Test
    public void otherDocumentsOpenInTheOnlineViewer() {
        WaveWebActivity activity = open("课件", "https://example.invalid/b.pptx");
        assertEquals("https://view.officeapps.live.com/op/view.aspx?src=https://example.invalid/b.pptx",
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.wave_web_view)).getLastLoadedUrl());
    }

    @Test
    public void documentUrlWithItsOwnQueryReachesTheViewerWhole() {
        WaveWebActivity activity = open("课件", "https://example.invalid/b.pptx?v=2&t=x");
        // In src, '?' becomes %3F, '=' becomes %3D and '&' becomes %26. The viewer thus receives
        // v=2&t=x inside src instead of as its own parameters.
        assertEquals("https://view.officeapps.live.com/op/view.aspx?src=https://example.invalid/b.pptx%3Fv%3D2%26t%3Dx",
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.wave_web_view)).getLastLoadedUrl());
    }
}
