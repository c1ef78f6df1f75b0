/*
 * Robolectric tests of one-tap login. Before each test the session is logged out and the login
 * route is followed. The activity the application starts is built as the entrance, and the
 * activity the entrance starts is built as the verification page. Tests drive the page's agreement
 * checkbox, its login button and its protocol link, and they also call the verification SDK's
 * listener directly. Results are read from the user session, toasts, the entrance's status text
 * and the count of statistics requests on the stub server. Helpers find views by visible text or
 * by class by walking the window's view tree.
 */
package com.melsanor.commonlib.user;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melsanor.commonlib.Await;
import com.melsanor.commonlib.banner.LoginBannerView;
import com.melsanor.commonlib.http.AppProtocolActivity;
import com.melsanor.user.R;
import com.melsanor.user.login.EntranceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import cn.jiguang.verifysdk.LoginAuthActivity;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import stubs.server.AppServer;
import unnamed.ListUtil;
import unnamed.LoginNavigator;

/** One-tap login, entered through the login entrance (route "/user/login", as on session expiry). */
@RunWith(RobolectricTestRunner.class)
public class LoginSupportFlutterTest {

    private EntranceActivity entrance;
    private LoginAuthActivity page;
    /**
     * Number of statistics requests the stub server had handled before the test. Assertions
     * compare against this baseline, so they do not depend on the handled-path list starting
     * empty.
     */
    private int statistics;

    @Before
    public void openLoginPage() {
        statistics = statistics();
        // Starts every test logged out, which the isLogin() false assertions rely on.
        UserSession.get().logout();
        android.app.Application app = RuntimeEnvironment.getApplication();
        LoginNavigator.toLogin();
        // Runs the queued main-thread work so the activity started by toLogin is recorded before
        // it is read below.
        shadowOf(getMainLooper()).idle();
        // The entrance is built from the intent the application started, and the page from the
        // intent the entrance started. This keeps the chain as the route creates it, and later
        // tests read the entrance's status and finishing state.
        entrance = Robolectric.buildActivity(EntranceActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        page = Robolectric.buildActivity(LoginAuthActivity.class,
                shadowOf(entrance).getNextStartedActivity()).setup().get();
    }

    @Test
    public void tickedAgreementAndLoginOpensSessionAndLeavesEntrance() {
        ((CheckBox) find(page, CheckBox.class)).performClick();
        loginButton().performClick();
        // Success is detected by the entrance closing, which can happen after the click returns,
        // so the test polls for it.
        Await.until(() -> entrance.isFinishing());

        assertEquals("10001", UserSession.get().getUserId());
        assertTrue(UserSession.get().getSessionId().length() > 0);
        LoginBannerView banner = (LoginBannerView) find(page, LoginBannerView.class);
        // The banner's adapter reports 4 pages here and 5 after the three-picture list below.
        assertEquals(4, banner.viewPager.getAdapter().getCount());
        // a later list of three pictures brings its own pages, not only its dots
        banner.setBannerList(page, ListUtil.copy(Arrays.asList("/a.png", "/b.png", "/c.png")));
        assertEquals(5, banner.viewPager.getAdapter().getCount());
        // Advances the main looper by one second so delayed work that closes the page has run
        // before it is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(page.isFinishing());
        // page shown (type 3) and one-tap login used (type 5)
        Await.until(() -> statistics() == statistics + 2);
    }

    @Test
    public void protocolLinkOpensProtocolPage() {
        ArrayList<View> found = new ArrayList<>();
        // The protocol link is found by its visible text, and the first match is clicked.
        page.getWindow().getDecorView().findViewsWithText(found, "《用户服务协议》", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppProtocolActivity.class.getName(), next.getComponent().getClassName());
        // The protocol page receives the bundled asset page through the web_url extra.
        assertEquals("file:///android_asset/service.html", next.getStringExtra("web_url"));
    }

    @Test
    public void untickedAgreementAsksForConsentInsteadOfLogin() {
        View button = loginButton();
        // A raw ACTION_DOWN is dispatched instead of a click. The assertion checks that the button
        // consumes the touch even while the agreement box is unticked.
        assertTrue(button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        shadowOf(getMainLooper()).idle();
        // The consent dialog is a framework DialogFragment, so it is looked up by tag on the
        // platform fragment manager, not a support one.
        android.app.DialogFragment dialog = (android.app.DialogFragment)
                page.getFragmentManager().findFragmentByTag("PrivacyDialogFragment");
        TextView text = dialog.getDialog().findViewById(R.id.privacy_dialog_text);
        assertTrue(text.getText().toString().contains("《认证服务条款》"));

        // Confirming in the dialog only ticks the box; the session stays logged out.
        dialog.getDialog().findViewById(R.id.privacy_dialog_confirm).performClick();
        assertTrue(((CheckBox) find(page, CheckBox.class)).isChecked());
        assertFalse(UserSession.get().isLogin());
    }

    @Test
    public void noNetwork6001ToastsThenFallsBackToOtherLogin() {
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the page see no connection when the login button is
        // pressed.
        shadowOf(cm).setActiveNetworkInfo(null);
        ((CheckBox) find(page, CheckBox.class)).performClick();
        loginButton().performClick();
        assertEquals("一键登录唤起失败，请用短信登录", ShadowToast.getTextOfLatestToast());

        // Two seconds of looper time let the delayed fallback run. The entrance then shows the
        // fallback status and the page closes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("一键登录未完成，请使用其他方式登录", status());
        assertTrue(page.isFinishing());
        assertFalse(UserSession.get().isLogin());
    }

    @Test
    public void tokenOfAnotherFormIsRefusedAndThePageStays() {
        // The SDK listener is called directly with code 6000 and the token "forged". The page
        // stays open, a failure toast is shown, the entrance shows the retry status and the
        // session stays empty.
        JVerificationInterface.verifyListener.onResult(6000, "forged", "");
        Await.until(() -> status().equals("登录失败，请重试"));
        assertEquals("一键登录验证失败", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.get().isLogin());
        assertFalse(page.isFinishing());
    }

    @Test
    public void otherCodeFallsBackAtOnce() {
        // Code 6004 leads to the same fallback status and closing as no network, with no looper
        // time advanced.
        JVerificationInterface.verifyListener.onResult(6004, "", "");
        assertEquals("一键登录未完成，请使用其他方式登录", status());
        assertTrue(page.isFinishing());
    }

    /**
     * Counts the handled requests on the stub server whose path is the statistics endpoint. One
     * path counts once per time it was handled.
     */
    private static int statistics() {
        int count = 0;
        for (String path : AppServer.start().handledPaths()) {
            count += path.equals("sophon/passport/loginStatistical") ? 1 : 0;
        }
        return count;
    }

    /**
     * The entrance screen, not the page, carries the status text for fallback and failure.
     */
    private String status() {
        return ((TextView) entrance.findViewById(R.id.entrance_status)).getText().toString();
    }

    private View loginButton() {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, "本机号码一键登录", View.FIND_VIEWS_WITH_TEXT);
        // The text matches an inner view; its parent is the view that takes the click.
        return (View) found.get(0).getParent();
    }

    private static View find(Activity activity, Class<?> type) {
        View view = find(activity.getWindow().getDecorView(), type);
        // The failure message names the missing view type.
        assertNotNull(type.getSimpleName(), view);
        return view;
    }

    /**
     * Depth-first search in child order: the root itself is checked first, the first match wins,
     * and null is returned if nothing matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
