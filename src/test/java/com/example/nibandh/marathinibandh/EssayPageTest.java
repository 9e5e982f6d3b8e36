/*
 * Exercises the description screen and PeopleDbHelper: marking an essay favourite with the fab and
 * finding it in the favourites list, sharing, the rewarded video on back, the delayed
 * interstitial, and the helper's storing and deleting by name. Each test starts from
 * TestHost.newProcess; tests that set AdFill.enabled expect the ads to be loaded.
 */
package com.example.nibandh.marathinibandh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bluestonehub.hindinibandh.R;
import com.example.nibandh.marathinibandh.data.PeopleDbHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.AdFill;

@RunWith(RobolectricTestRunner.class)
public class EssayPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestHost.newProcess();
    }

    private description open(Intent i) {
        return Robolectric.buildActivity(description.class, i).setup().get();
    }

    private description open(String title, String desc) {
        return open(new Intent(app, description.class).putExtra("title", title).putExtra("desc", desc));
    }

    /**
     * Clicks the fab and checks both the toast text and the drawable resource the fab shows
     * afterwards.
     */
    private void tapFab(description d, String toast, int icon) {
        FloatingActionButton fab = d.findViewById(R.id.fab);
        fab.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(icon, shadowOf(fab.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favouriteIsListedOpensAndIsRemoved() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        PeopleDbHelper db = new PeopleDbHelper(app);
        tapFab(open("Diwali", "Festival of lights"), "Favorite", R.drawable.ic_darkfevrite);
        assertTrue(db.hasPerson("Diwali"));

        RecyclerView menu = main.get().findViewById(R.id.list);
        // The waits let posted work fill the menu and the favourites list before they are read;
        // the menu's second row opens the favourites list.
        TestHost.runUntil(() -> menu.getChildCount() > 1);
        menu.getChildAt(1).performClick();
        TestHost.runUntil(() -> main.get().findViewById(R.id.recycleview1) != null);
        RecyclerView list = main.get().findViewById(R.id.recycleview1);
        TestHost.runUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Diwali", ((TextView) row).getText().toString());

        float x = row.getX() + 5, y = row.getY() + 5;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point, 5 px inside the row, make a tap, which
        // opens the description with the stored title and text.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(description.class.getName(), opened.getComponent().getClassName());
        assertEquals("Diwali", opened.getStringExtra("title"));
        assertEquals("Festival of lights", opened.getStringExtra("desc"));

        tapFab(open(opened), "Unfavorite", R.drawable.favorite);
        assertFalse(db.hasPerson("Diwali"));
        // Pausing and resuming MainActivity must reload the list, which is now empty.
        main.pause().resume();
        TestHost.runUntil(() -> list.getChildCount() == 0);
    }

    @Test
    public void shareSendsTitleLinkAndText() {
        Robolectric.buildActivity(MainActivity.class).setup();
        open("Mango Tree", "Its shade is cool").findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        int a = text.indexOf("Mango Tree");
        int b = text.indexOf("https://play.google.com/store/apps/details?id=com.bluestonehub.hindinibandh");
        int c = text.indexOf("Its shade is cool");
        // The text must hold the title, then the store link, then the essay, in that order.
        assertTrue(text, a >= 0 && a < b && b < c);
    }

    @Test
    public void backShowsRewardedVideoOnlyOnce() {
        Robolectric.buildActivity(MainActivity.class).setup();
        SharedPreferences prefs = app.getSharedPreferences("demo", 0);
        AdFill.enabled = true;
        description first = open("Cow", "A cow gives milk");
        // The first open has a loaded rewarded video; pressing the back button stores score "1"
        // and finishes the activity.
        assertTrue(first.rewardedVideoAd.isLoaded());
        first.findViewById(R.id.backpress).performClick();
        assertEquals("1", prefs.getString("score", null));
        assertTrue(first.isFinishing());

        description second = open("Cow", "A cow gives milk");
        // On the second open no video is loaded, so back finishes the activity and the score stays
        // "1".
        assertFalse(second.rewardedVideoAd.isLoaded());
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertEquals("1", prefs.getString("score", null));
    }

    @Test
    public void filledFbInterstitialShowsAfter500Ms() {
        AdFill.enabled = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        long opened = SystemClock.uptimeMillis();
        // opened is read before the activity is built, so the delay is measured from before the
        // open.
        open("Cow", "A cow gives milk"); // moves the clock on by itself
        // idleFor moves the clock to 499 ms after opened, one short of the delay, so the ad is
        // loaded but not yet shown; one more millisecond shows it and writes the second log entry
        // for the tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + 499 - SystemClock.uptimeMillis()));
        assertTrue(FbInterstitialManager.getInstance().interstitialAd.isAdLoaded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("Interstitial ad displayed.", ShadowLog.getLogsForTag("FbInterstitialAds").get(1).msg);
    }

    @Test
    public void peopleAreStoredAndDeletedByName() {
        PeopleDbHelper db = new PeopleDbHelper(app);
        db.addPerson("A", "1");
        // Two rows share the name A; deletePerson removes both, since hasPerson then finds none.
        db.addPerson("A", "2");
        db.addPerson("B", "3");
        assertTrue(db.hasPerson("A"));
        db.deletePerson("A");
        assertFalse(db.hasPerson("A"));
        assertTrue(db.hasPerson("B"));
        // onUpgrade from 1 to 2 leaves no stored person, so B is gone too.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertFalse(db.hasPerson("B"));
    }
}
