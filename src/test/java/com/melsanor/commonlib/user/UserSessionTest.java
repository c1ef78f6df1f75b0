/*
 * Robolectric tests of the user session singleton. One test stores a login and a paid flag, calls
 * init with the application as on a restart, and checks that the values are read back; it then
 * logs out, calls init again and checks that both are cleared. The other test checks that a
 * registered listener hears true on login and false on logout, in that order.
 */
package com.melsanor.commonlib.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void loginIsStoredAndReadBackAfterRestart() {
        UserSession.get().login("s1", "k1", "u1", "nick", "", "student", true, "138", "13800000001",
                7L, "sku", "skuName");
        UserSession.get().setIsPaid(true);

        // Calling init again re-reads the session, so the checks below show the values survive a
        // restart rather than only living in memory.
        UserSession.get().init(RuntimeEnvironment.getApplication());

        assertTrue(UserSession.get().isLogin());
        assertEquals("k1", UserSession.get().getSessionKey());
        assertEquals(7L, UserSession.get().getQuestionnaireId());
        assertTrue(UserSession.get().isFirstBind());
        assertTrue(UserSession.get().getIsPaid());

        UserSession.get().logout();
        UserSession.get().init(RuntimeEnvironment.getApplication());
        assertFalse(UserSession.get().isLogin());
        assertFalse(UserSession.get().getIsPaid());
    }

    @Test
    public void listenersHearLoginAndLogout() {
        List<Boolean> heard = new ArrayList<>();
        UserSession.get().registerLoginStateChangeListener(heard::add);
        // The shorter login overload, without the questionnaire and sku arguments.
        UserSession.get().login("s2", "k2", "u2", "", "", "", false, "", "");
        UserSession.get().logout();
        // Exactly two notifications: true for the login, then false for the logout.
        assertEquals(List.of(true, false), heard);
    }
}
