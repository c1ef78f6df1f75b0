/*
 * Robolectric test that launches DocumentPreviewActivity through its start helper from a bare host
 * activity and builds it from the captured Intent. It then checks the title, that a TbsReaderView
 * is the container's first child, and that the activity finishes and shows a toast.
 */
package com.melsanor.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.melsanor.commonlib.document.DocumentPreviewActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DocumentPreviewActivityTest {

    @Test
    public void opensLocalFileInReader() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The file at this path is not created by the test; only the screen's reaction is checked.
        DocumentPreviewActivity.start(host, "讲义", app.getFilesDir() + "/notes.pdf", "仅供预览");
        // Under Robolectric, start only records the Intent, so the test builds the activity from
        // it by hand with the same extras a real launch would carry.
        Intent started = shadowOf(host).getNextStartedActivity();
        DocumentPreviewActivity activity = Robolectric.buildActivity(DocumentPreviewActivity.class, started).setup().get();
        assertEquals("讲义", ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
        assertTrue(activity.container.getChildAt(0) instanceof TbsReaderView);
        // No TBS core on this machine, so preOpen fails and the file goes to QbSdk's file reader.
        assertTrue(activity.isFinishing());
        // Checks only that some toast was shown, not its text.
        assertNotNull(ShadowToast.getLatestToast());
    }
}
