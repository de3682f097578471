/*
 * Robolectric tests of the launch routing. Each test serves a fixed answer at /update.json on the
 * loopback port, starts MainActivity, and waits until it starts another screen. It then checks
 * which screen that is and that MainActivity is finishing. An in-app page goes to XiaZaiActivity
 * with the URL extra, and an outside page goes to a browser ACTION_VIEW. The other tested answers,
 * including no server at all, go to MenuActivity.
 */
package com.obmetra.sportft.bet365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;

    @After
    public void stop() {
        // Frees the fixed Loopback port so the next test can bind it again.
        if (server != null) server.stop(0);
    }

    private MainActivity startWith(String answer) throws Exception {
        // A null answer starts no server, so the update request finds nothing listening.
        if (answer != null) server = Loopback.serve("/update.json", "application/json", answer);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The answer arrives through an xUtils callback, so the main looper is idled until an
        // activity start is queued, for at most ten seconds.
        Loopback.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    private static String answer(boolean result, boolean ishtml, boolean iswaibu) {
        // htmlurl is the same in every answer; only the three flags change.
        return "{\"result\":" + result + ",\"data\":{\"ishtml\":" + ishtml + ",\"iswaibu\":" + iswaibu
                + ",\"htmlurl\":\"http://127.0.0.1:8365/page.html\"}}";
    }

    @Test
    public void inAppPageOpensXiaZaiWithTheUrl() throws Exception {
        MainActivity activity = startWith(answer(true, true, false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(XiaZaiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8365/page.html", next.getStringExtra("URL"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outsidePageOpensTheBrowser() throws Exception {
        MainActivity activity = startWith(answer(true, true, true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertNull(next.getComponent());
        assertEquals("http://127.0.0.1:8365/page.html", next.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyOtherAnswerOpensTheMenu() throws Exception {
        String[] answers = {answer(false, true, false), answer(true, false, false), "<html>busy</html>", null};
        for (String answer : answers) {
            MainActivity activity = startWith(answer);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(answer, MenuActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(answer, activity.isFinishing());
            // Called by hand so each round frees the fixed port. Setting server to null keeps the
            // null-answer round and @After from stopping an old server again.
            stop();
            server = null;
        }
    }
}
