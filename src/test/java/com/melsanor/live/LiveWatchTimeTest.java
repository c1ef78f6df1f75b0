/*
 * Checks that the live lesson screen reports watch time as heart-beat records in the server
 * replacement's store, and that seconds from a refused report are not lost. The test opens room
 * 9001 through the base class's route, waits for one record of user 10001 and lesson 501, then
 * closes every session so the next report fails, signs in again and waits for the record after it.
 */
package com.melsanor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melsanor.commonlib.user.UserSession;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveWatchTimeTest extends LiveTestBase {

    /** Seconds reported so far by heart-beats of user 10001 for lesson 501. */
    private List<Long> beats() {
        List<Long> durations = new ArrayList<>();
        // The scan holds the store's monitor, so it does not run alongside other code that
        // synchronizes on the same store.
        synchronized (server.store()) {
            for (JsonElement beat : server.store().list("heartBeats")) {
                JsonObject b = beat.getAsJsonObject();
                if (b.get("userId").getAsString().equals("10001") && b.get("liveId").getAsLong() == 501) {
                    durations.add(b.get("duration").getAsLong());
                }
            }
        }
        return durations;
    }

    private int attempts() {
        // Counts requests to the heart-beat path the server handled, so a refused report counts
        // here even though beats() does not grow.
        return Collections.frequency(server.handledPaths(), "sophon/lesson/heartBeat");
    }

    @Test
    public void heartBeatEveryFiveSecondsKeepsTimeThatFailedToGoOut() throws Exception {
        room(9001).setStatus(2);
        // Records from earlier tests may remain, so indexes are taken relative to this count.
        int before = beats().size();
        open("/live/lesson", config(9001, true));
        until(() -> beats().size() == before + 1);
        assertEquals(5L, (long) beats().get(before));

        server.store().closeSessions();   // the next report is refused
        int tried = attempts();
        // Waits for exactly one refused attempt before signing in again, so only that report
        // fails.
        until(() -> attempts() == tried + 1);
        JsonObject session = server.store().openSession(server.store().find("users", "userId", "10001"));
        UserSession.get().login(session.get("sessionId").getAsString(), session.get("sessionKey").getAsString(),
                "10001", "学员10001", "", "student", false, "", "");
        until(() -> beats().size() == before + 2);
        // 10 is the refused report's 5 seconds plus this report's own 5.
        assertEquals(10L, (long) beats().get(before + 1));
        assertTrue(attempts() == tried + 2);
    }
}
