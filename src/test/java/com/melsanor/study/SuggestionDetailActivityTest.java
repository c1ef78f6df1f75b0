/*
 * Checks the article detail screen opened through SuggestionDetailActivity.launch from a plain
 * host activity. For an unpaid user, the article HTML reaches the WebView, and a floating banner
 * shows the given text and opens the contact card when tapped. For a paid user, the banner is GONE
 * and an unknown article id ends in a failure toast. StudyTesting.start runs first in each test,
 * so the screen's requests meet its logged-in user and stub server.
 */
package com.melsanor.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melsanor.study.suggestion.SuggestionDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class SuggestionDetailActivityTest {

    @After
    public void reset() {
        // Undoes the trampoline io scheduler that StudyTesting.start installed.
        RxJavaPlugins.reset();
    }

    private static SuggestionDetailActivity launch(String newsId) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The QR image URL and the banner text travel in the launch intent; the second string is
        // what the banner must show.
        SuggestionDetailActivity.launch(home, newsId, "https://example.invalid/qr-wang.png", "还有疑问？问问老师");
        return StudyTesting.started(SuggestionDetailActivity.class);
    }

    @Test
    public void showsTheArticleWithTheContactBannerForUnpaidUsers() {
        StudyTesting.start(false);
        SuggestionDetailActivity activity = launch("n1");
        WebView web = activity.findViewById(R.id.article_detail_rich_text);
        // Robolectric's WebView shadow keeps the last loadDataWithBaseURL call, so this checks
        // that the article body was put into the HTML that was loaded.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("考试定于十月举行。"));
        View banner = activity.findViewById(R.id.article_detail_floating);
        assertEquals("还有疑问？问问老师",
                ((TextView) activity.findViewById(R.id.article_detail_floating_content)).getText().toString());

        banner.performClick();
        assertNotNull(activity.getWindow().getDecorView().findViewById(R.id.btn_contact_teacher));
    }

    @Test
    public void paidUsersGetNoBannerAndAnUnknownArticleFails() {
        StudyTesting.start(true);
        SuggestionDetailActivity activity = launch("none");
        assertEquals(View.GONE, activity.findViewById(R.id.article_detail_floating).getVisibility());
        // StudyTesting.toast reads the toast_text view of the app's own toast layout when there is
        // one, and otherwise falls back to the plain toast text.
        assertEquals("请求失败", StudyTesting.toast());
    }
}
