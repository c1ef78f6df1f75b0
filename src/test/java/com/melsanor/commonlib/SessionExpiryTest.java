/*
 * Follows an expired-session reply from the network layer to the screen. The user is logged in
 * with a session id the stub server does not hold, a WebActivity is opened through its route, and
 * a push request is sent on an io thread. The test then waits for the dialog tagged
 * SessionExpiredFragment and clicks its login button. It checks that the user is logged out, that
 * exactly one SessionExpiredEvent reached the EventBus subscriber, and that the entrance screen
 * was started. The listener cleanup, the activity and the subscriber all have to be in place
 * before the request is sent.
 */
package com.melsanor.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsanor.commonlib.base.SessionExpiredEvent;
import com.melsanor.commonlib.data.push.PushApi;
import com.melsanor.commonlib.http.WebActivity;
import com.melsanor.commonlib.user.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import stubs.server.AppServer;
import unnamed.ApiClient;
import unnamed.SessionExpiredDialogFragment;
import unnamed.SessionObserver;

@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    /**
     * Collects every SessionExpiredEvent posted to the default EventBus while it is registered, so
     * the test can count them.
     */
    public static class Events {
        final List<SessionExpiredEvent> received = new ArrayList<>();

        @Subscribe
        public void onSessionExpired(SessionExpiredEvent event) {
            received.add(event);
        }
    }

    /** Screens of earlier tests in this process were never stopped, so they are still registered. */
    private static void forgetEarlierScreens() throws ReflectiveOperationException {
        Field listeners = SessionObserver.class.getDeclaredField("listeners");
        // The field is private, so reflection is used; the list is read from the singleton and
        // emptied in place.
        listeners.setAccessible(true);
        ((List<?>) listeners.get(SessionObserver.getInstance())).clear();
        // The static dialog instance is reset as well, because it outlives each test in the same
        // process.
        SessionExpiredDialogFragment.instance = null;
    }

    @Test
    public void expiredSessionReplyAsksToLogInAgain() throws Exception {
        forgetEarlierScreens();
        AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        UserSession.get().login("no-such-session", "key", "10001", "学员", "", "student", false, "", "");
        // Robolectric records the route's intent without launching it, so the next started
        // activity is taken and built into a real WebActivity.
        ARouter.getInstance().build("/web/web").withString("web_url", "about:blank").navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        Events events = new Events();
        EventBus.getDefault().register(events);

        ApiClient.getRetrofit().create(PushApi.class).updateRid("rid-1")
                .subscribeOn(Schedulers.io()).subscribe(resp -> { }, error -> { });
        // Waits because the reply is handled on an io thread and the dialog is added after that.
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("SessionExpiredFragment") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SessionExpiredFragment");
        dialog.getDialog().findViewById(R.id.session_expired_login).performClick();

        assertFalse(UserSession.get().isLogin());
        // Exactly one event is expected, so a single expired reply must be reported only once.
        assertEquals(1, events.received.size());
        assertEquals("com.melsanor.user.login.EntranceActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().unregister(events);
    }
}
