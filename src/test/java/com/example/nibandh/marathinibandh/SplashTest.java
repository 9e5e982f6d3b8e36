/*
 * Robolectric tests of the splash screen against AdSettingsServer. Each test writes a data file
 * and starts the server on the JVM's HTTPS proxy port, so the app's request reaches it. It then
 * launches splash and checks which ad ids AdPrefs holds and whether MainActivity starts or the
 * retry layout shows. With no server running the request fails, and the tests expect the retry
 * layout only on a first launch. TestHost.runUntil drives the timing, moving the main looper clock
 * while network threads answer.
 */
package com.example.nibandh.marathinibandh;

import static com.example.nibandh.marathinibandh.AdPrefs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.View;

import com.bluestonehub.hindinibandh.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import adserver.AdSettingsServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Order matters: assertIds reads the first four through getAdUnitId and the rest through
     * getFbAdId.
     */
    private static final String[] KEYS = {ADMOB_APP_ID_KEY, ADMOB_BANNER_KEY, ADMOB_INTERSTITIAL_KEY,
            ADMOB_VIDEO_KEY, FB_NATIVE1_KEY, FB_NATIVE2_KEY, FB_NATIVE3_KEY, FB_NATIVE4_KEY,
            FB_NATIVE5_KEY, FB_INTERSTITIAL_KEY};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;
    private AdSettingsServer server;

    @Before
    public void setUp() throws Exception {
        TestHost.newProcess();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws IOException {
        // Does nothing when no server runs, so serve and the tests may call it at any point.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    private static JSONObject row(String live) throws Exception {
        JSONObject row = new JSONObject().put(LIVE_FLAG_KEY, live);
        for (String key : KEYS) {
            // Each id is its key prefixed with id-, so a value stored under the wrong key shows up
            // in assertIds.
            row.put(key, "id-" + key);
        }
        return row;
    }

    /** Restarts the server on the proxy port with data as its file. */
    private void serve(JSONObject data) throws Exception {
        // The old server must let go of the proxy port before the new one binds it.
        tearDown();
        File file = tmp.newFile();
        Files.writeString(file.toPath(), data.toString());
        server = AdSettingsServer.start(Integer.getInteger("https.proxyPort"), file);
    }

    private void serveRows(JSONObject... rows) throws Exception {
        // The server looks rows up by the form field name, which the app is expected to send as
        // its package name.
        serve(new JSONObject().put(app.getPackageName(), new JSONArray(rows)));
    }

    private splash launch() {
        return Robolectric.buildActivity(splash.class).setup().get();
    }

    /** Waits for the splash to start MainActivity and finish. */
    private void assertOpensMain(splash s) throws Exception {
        // Peeks first, so the intent stays queued for the check below.
        TestHost.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    /** Waits for done, which must take the error listener's 500 ms delay. */
    private static void runUntilDelayed(BooleanSupplier done) throws Exception {
        long start = SystemClock.uptimeMillis();
        TestHost.runUntil(done);
        // This is looper time, which runUntil moves 50 ms per round, so the check measures the
        // app's delay and not wall time.
        assertTrue(SystemClock.uptimeMillis() - start >= 500);
    }

    private void assertIds(boolean live) {
        AdPrefs prefs = new AdPrefs(app);
        for (int i = 0; i < KEYS.length; i++) {
            // When not live, every id is expected to be empty, even ones stored by an earlier live
            // answer.
            assertEquals(live ? "id-" + KEYS[i] : "",
                    i < 4 ? prefs.getAdUnitId(KEYS[i]) : prefs.getFbAdId(KEYS[i]));
        }
    }

    @Test
    public void storesServedIds() throws Exception {
        serveRows(row("true"));
        assertOpensMain(launch());
        assertIds(true);

        serveRows(row("false"));
        assertOpensMain(launch());
        assertIds(false);

        serveRows(row("true"));
        assertOpensMain(launch());
        // A NoData answer after a live one must still leave the ids empty.
        serve(new JSONObject());
        assertOpensMain(launch());
        assertIds(false);
    }

    @Test
    public void failureShowsRetryUntilAFetchSucceeds() throws Exception {
        splash s = launch();
        // No server runs yet, so the request fails and this first launch shows the retry layout.
        runUntilDelayed(() -> s.noNetworkLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.splashLayout.getVisibility());

        serveRows(row("true"));
        s.findViewById(R.id.btn_refresh).performClick();
        // The click swaps the layouts back right away, before any answer arrives.
        assertEquals(View.VISIBLE, s.splashLayout.getVisibility());
        assertEquals(View.GONE, s.noNetworkLayout.getVisibility());
        assertOpensMain(s);
        assertIds(true);

        tearDown(); // no server from here
        splash again = launch();
        // Ids are stored now, so a failed request opens MainActivity after the delay instead of
        // showing the retry layout.
        runUntilDelayed(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertOpensMain(again);
    }

    @Test
    public void responseRules() throws Exception {
        serve(new JSONObject()); // NoData keeps the first-time flag
        splash s = launch();
        assertOpensMain(s);
        // The listener is fed answers directly, with no server involved.
        SplashResponseListener listener = new SplashResponseListener(s);
        // Not JSON: handled as a failed request, so a first launch shows the retry screen.
        listener.onResponse("<html>");
        runUntilDelayed(() -> s.noNetworkLayout.getVisibility() == View.VISIBLE);
        // Nothing further starts: the retry screen replaces opening MainActivity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Elements missing a field are skipped, before and after the good one.
        JSONObject bad = new JSONObject().put(LIVE_FLAG_KEY, "true");
        listener.onResponse(new JSONArray().put(bad).put(row("true")).put(bad).toString());
        assertIds(true);
        assertOpensMain(s);
    }
}
