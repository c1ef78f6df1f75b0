/*
 * Robolectric tests of the account, privacy, about and logoff screens. The helper logs in through
 * the UserSession singleton, gives CourseRepository an empty course response, opens
 * AccountActivity and shows its logout dialog. The two logout tests then press confirm or wait and
 * check the session, the courses, the dialog and the next started activity. The privacy test runs
 * two protocol types as cases, and the last two tests check fixed texts.
 */
package com.melsanor.user;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.user.login.EntranceActivity;
import com.melsanor.user.logoff.LogoffActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    private AccountActivity accountWithLogoutDialog() {
        // A logged-in session and a non-null course response are set up so the confirm test can
        // see both cleared.
        UserSession.get().login("s", "k", "10001", "n", "", "student", false, "m", "p");
        CourseRepository.get().setCourseResp(new BaseResp<>());
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.account_logout).performClick();
        // Idling the main looper runs the work the click posted, so the dialog is showing before
        // the assertion.
        shadowOf(getMainLooper()).idle();
        assertTrue(account.logoutDialog.isShowing());
        return account;
    }

    @Test
    public void logoutConfirmLogsOutClearsCoursesAndOpensEntranceOnClearedTask() {
        AccountActivity account = accountWithLogoutDialog();
        account.logoutDialog.findViewById(R.id.logout_dialog_confirm).performClick();

        assertFalse(UserSession.get().isLogin());
        assertNull(CourseRepository.get().getCourseResp());
        assertFalse(account.logoutDialog.isShowing());
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(EntranceActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the entrance screen replace the whole task, so back
        // cannot return to the account screen after logout.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void logoutWaitOnlyDismisses() {
        AccountActivity account = accountWithLogoutDialog();
        account.logoutDialog.findViewById(R.id.logout_dialog_wait).performClick();

        assertFalse(account.logoutDialog.isShowing());
        assertTrue(UserSession.get().isLogin());
        // No next started activity shows that waiting only closes the dialog.
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void privacyShowsAgreementOrPolicyByProtocolType() throws java.io.IOException {
        // Each row holds protocol_type, the expected URL, and a title that must also appear in the
        // loaded asset file.
        String[][] cases = {{"1", "file:///android_asset/service.html", "用户服务协议"},
                {"2", "file:///android_asset/privacy.html", "隐私政策"}};
        for (String[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class)
                    .putExtra("protocol_type", Integer.parseInt(c[0]));
            PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            WebView web = page.findViewById(R.id.main_webview);
            assertEquals(c[1], shadowOf(web).getLastLoadedUrl());
            assertEquals(c[2], page.getTitleView().getText().toString());
            assertTrue(new java.util.Scanner(page.getAssets().open(c[1].substring(22)), "UTF-8")
                    .useDelimiter("\\A").next().contains(c[2]));
        }
    }

    @Test
    public void aboutShowsVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version is written into the expected text, so this assertion must change with the
        // app's version.
        assertEquals("版本号 1.1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }

    @Test
    public void logoffShowsHowToRequestIt() {
        LogoffActivity logoff = Robolectric.buildActivity(LogoffActivity.class).setup().get();
        java.util.ArrayList<android.view.View> tips = new java.util.ArrayList<>();
        logoff.getWindow().getDecorView().findViewsWithText(tips, logoff.getString(R.string.logoff_warning),
                android.view.View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in the window shows the logoff_warning string.
        assertEquals(1, tips.size());
    }
}
