/*
 * Drives a full app start under Robolectric: an AdSettingsServer is started on the proxy port, the
 * launcher activity named by the package manager is built, the main looper is pumped until that
 * activity starts another, and MainActivity is then built from that very intent. It prints the
 * menu's texts, the fragment in the container and the ad ids AdPrefs holds afterwards, and it
 * stops the server in finally whatever fails.
 */
package com.example.nibandh.marathinibandh;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bluestonehub.hindinibandh.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adserver.AdSettingsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host: the ad-settings stand-in answers the splash
 * screen (the proxy settings point apiUrl at it), the manifest's launcher activity runs until it
 * opens MainActivity, and the main screen is printed. Run by `mvn -q test -Plaunch` only.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The port comes from the https.proxyPort system property; if that property is missing,
        // parseInt throws before the try, so there is no server to stop.
        AdSettingsServer server = AdSettingsServer.start(Integer.parseInt(System.getProperty("https.proxyPort")),
                new File("stubs/server/adserver/ads.json"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // asSubclass throws ClassCastException if the manifest's launcher is not an Activity.
            Class<? extends Activity> launcherClass =
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(launcherClass, launcher).setup();

            // The answer arrives on the main looper; wait up to 10 s for the splash to move on.
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                // getNextStartedActivity takes the intent off the queue, so the loop ends at the
                // first start and keeps that intent.
                next = shadowOf(app).getNextStartedActivity();
            }
            assertNotNull("the splash never started MainActivity", next);

            // Building from the started intent keeps any extras the splash put on it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            System.out.println("Menu: " + texts(main.findViewById(R.id.list), new ArrayList<String>()));
            System.out.println("Shown: " + main.getSupportFragmentManager().findFragmentById(R.id.container)
                    .getClass().getSimpleName() + " " + texts(main.findViewById(R.id.container), new ArrayList<String>()));
            AdPrefs prefs = new AdPrefs(app);
            for (String key : new String[]{AdPrefs.ADMOB_APP_ID_KEY, AdPrefs.ADMOB_BANNER_KEY,
                    AdPrefs.ADMOB_INTERSTITIAL_KEY, AdPrefs.ADMOB_VIDEO_KEY}) {
                System.out.println(key + ": " + prefs.getAdUnitId(key));
            }
            for (String key : new String[]{AdPrefs.FB_NATIVE1_KEY, AdPrefs.FB_NATIVE2_KEY, AdPrefs.FB_NATIVE3_KEY,
                    AdPrefs.FB_NATIVE4_KEY, AdPrefs.FB_NATIVE5_KEY, AdPrefs.FB_INTERSTITIAL_KEY}) {
                System.out.println(key + ": " + prefs.getFbAdId(key));
            }
        } finally {
            server.stop();
        }
    }

    /** Collects the text of every TextView under view, in layout order. */
    private static List<String> texts(View view, List<String> out) {
        // Walks depth first and returns the same list it was given; a view that is neither a
        // TextView nor a ViewGroup, such as an ImageView, adds nothing.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
