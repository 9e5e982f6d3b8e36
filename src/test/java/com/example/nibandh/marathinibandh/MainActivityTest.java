/*
 * Robolectric tests of the main screen. Each test starts a fresh activity with singletons and ad
 * fill reset by TestHost, then waits for the RecyclerView with id list to bind its first row. The
 * tests drive the sliding menu, its entries by position, the back key and the interstitial retry.
 * Started activities are read from the activity's shadow, which keeps them in a queue, so each
 * check consumes the intent it reads.
 */
package com.example.nibandh.marathinibandh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.bluestonehub.hindinibandh.R;
import com.example.nibandh.marathinibandh.fragment.DashboardFragment;
import com.example.nibandh.marathinibandh.fragment.FavoriteFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ui.SlidingRootView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Store link of the app; the shared text only has to contain it as a substring.
     */
    private static final String PLAY = "https://play.google.com/store/apps/details?id=com.bluestonehub.hindinibandh";
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.newProcess();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rows bind on later layout passes, so the looper runs until position 0 has a holder; the
        // tests rely on the menu list being shown from here on.
        TestHost.runUntil(() -> row(0) != null);
        shadowOf(activity).clearNextStartedActivities(); // the storage permission request
    }

    private View row(int i) {
        // findViewHolderForAdapterPosition gives null while that position is not bound, and row
        // passes the null on.
        RecyclerView.ViewHolder h = ((RecyclerView) activity.findViewById(R.id.list)).findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    /**
     * Returns the intent the click started, or null if it started none; reading it takes it off
     * the shadow's queue, so a later tap sees only its own.
     */
    private Intent tap(int i) throws Exception {
        TestHost.runUntil(() -> row(i) != null);
        row(i).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void toolbarButtonTogglesMenuAndChoiceClosesIt() throws Exception {
        // The toolbar's parent is the scaled content, and the sliding view must be that content's
        // parent.
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        View content = (View) toolbar.getParent();
        assertTrue(content.getParent() instanceof SlidingRootView);
        View button = null;
        // Keeps the last ImageButton among the toolbar's children, which the test expects to be
        // the one that toggles the menu.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) button = toolbar.getChildAt(i);
        }
        button.performClick();
        // An open menu shows as the content scaled below 0.7, a closed one as scale exactly 1;
        // runUntil lets the animation run its course.
        TestHost.runUntil(() -> content.getScaleX() < 0.7f);
        button.performClick();
        TestHost.runUntil(() -> content.getScaleX() == 1f);
        button.performClick();
        TestHost.runUntil(() -> content.getScaleX() < 0.7f);
        // Choosing the first menu entry must close the menu too, not only switch screens.
        row(0).performClick();
        TestHost.runUntil(() -> content.getScaleX() == 1f);
    }

    @Test
    public void menuEntriesShowScreensAndOpenLinks() throws Exception {
        // setUp dropped the activity the permission request started, but the shadow still records
        // the request itself.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        tap(1);
        TestHost.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FavoriteFragment);
        // Entry 2 shares the app: a chooser that wraps an ACTION_SEND intent.
        Intent chooser = tap(2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(PLAY));
        // Entry 3 opens the app's market URI and entry 4 the developer page; each tap returns the
        // view intent it started.
        assertEquals(Uri.parse("market://details?id=com.bluestonehub.hindinibandh"), tap(3).getData());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleApps"), tap(4).getData());
    }

    private static long logged(String tag, String message) {
        // Counts the log lines of that tag whose message starts with the given text, so trailing
        // details do not matter.
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(message)).count();
    }

    @Test
    public void unfilledFbInterstitialIsRetriedOnce() {
        // Five seconds of looper time covers the stub's 100 ms no-fill reports for the first load
        // and any retry it triggers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Two failures mean the first load plus exactly one retry; after it the manager is
        // expected to log that it stops and to set loadFailed.
        assertEquals(2, logged("FbInterstitialAds", "Interstitial ad failed to load: No fill"));
        assertEquals(1, logged("interstitialAd", "true no more load"));
        assertTrue(AdMobInterstitialManager.getInstance().loadFailed);
    }

    @Test
    public void backTwiceGoesHome() {
        // The first back only shows a toast: the activity keeps running and starts nothing.
        activity.onBackPressed();
        assertEquals("Press back again to Exit ", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        // The second back starts the home screen and finishes the activity.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }
}
