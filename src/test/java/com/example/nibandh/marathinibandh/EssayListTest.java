/*
 * Checks the essay list against hindi.db read directly from the asset: the list opened from
 * MainActivity's All button, the description screen a tap opens, the interstitial shown before it,
 * and how AdInsertAdapter puts an ad row of view type 900 after every ten essays. Each test starts
 * from TestHost.newProcess, and tests that set AdFill.enabled expect the ads to be loaded.
 */
package com.example.nibandh.marathinibandh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bluestonehub.hindinibandh.R;
import com.example.nibandh.marathinibandh.data.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AdFill;

@RunWith(RobolectricTestRunner.class)
public class EssayListTest {

    @Before
    public void setUp() throws Exception {
        TestHost.newProcess();
    }

    /** hindi.db's rows as {title, desc}, read straight from the asset. */
    private static List<String[]> dbRows() {
        // The path is relative to the working directory, so these tests must run from the project
        // directory.
        SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/assets/databases/hindi.db", null,
                SQLiteDatabase.OPEN_READONLY);
        List<String[]> rows = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT title, description FROM hindi", null)) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1)});
            }
        }
        db.close();
        return rows;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lays the list out tall enough to hold every row. */
    private static RecyclerView laidOut(Main2Activity list) {
        RecyclerView rv = list.recyclerView;
        // Measuring 5000 px tall gives every row a holder, so findViewHolderForAdapterPosition
        // does not return null for the rows these tests use.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    private static TextView name(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.Name);
    }

    /** MainActivity's dashboard All button, then the list it opens. */
    private static RecyclerView openList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.all).performClick();
        // Takes the intent off the queue, so the next call sees only later starts.
        Intent intent = nextStarted();
        assertEquals(Main2Activity.class.getName(), intent.getComponent().getClassName());
        return laidOut(Robolectric.buildActivity(Main2Activity.class, intent).setup().get());
    }

    @Test
    public void allButtonOpensEssayListWithAdAfterTenth() {
        RecyclerView rv = openList();
        List<String[]> rows = dbRows();
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        // Ads add one row per full ten essays; for example 25 rows give 25 + 2 = 27 items.
        assertEquals(rows.size() + rows.size() / 10, adapter.getItemCount());
        assertEquals(900, adapter.getItemViewType(10));
        List<String> titles = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        for (String[] row : rows) {
            titles.add(row[0]);
        }
        // With ad rows skipped, the titles shown must equal the database order exactly.
        for (int p = 0; p < adapter.getItemCount(); p++) {
            if (adapter.getItemViewType(p) != 900) {
                shown.add(name(rv, p).getText().toString());
            }
        }
        assertEquals(titles, shown);
    }

    @Test
    public void essayTapOpensDescription() {
        RecyclerView rv = openList();
        // Adapter position 12 lies after the ad at 10, so it shows database row 11.
        String[] row = dbRows().get(11);
        name(rv, 12).performClick();
        Intent intent = nextStarted();
        assertEquals(row[0], intent.getStringExtra("title"));
        assertEquals(row[1], intent.getStringExtra("desc"));
        // The description screen must then show the same title and text it was given.
        description screen = Robolectric.buildActivity(description.class, intent).setup().get();
        assertEquals(row[0], ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertEquals(row[1], ((TextView) screen.findViewById(R.id.discr)).getText().toString());
    }

    @Test
    public void essayTapWaitsForFilledInterstitial() {
        AdFill.enabled = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView rv = laidOut(Robolectric.buildActivity(Main2Activity.class).setup().get());
        AdMobInterstitialManager ads = AdMobInterstitialManager.getInstance();
        assertTrue(ads.isAdLoaded());
        name(rv, 0).performClick();
        // The tap uses up the loaded interstitial, and the description then starts with the first
        // row's title.
        assertFalse(ads.isAdLoaded());
        Intent intent = nextStarted();
        assertEquals(description.class.getName(), intent.getComponent().getClassName());
        assertEquals(dbRows().get(0)[0], intent.getStringExtra("title"));
    }

    @Test
    public void adSlotsMapToContentPositions() {
        List<FavoriteItem> items = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            items.add(new FavoriteItem("t" + i, "d" + i));
        }
        android.content.Context context = RuntimeEnvironment.getApplication();
        AdInsertAdapter adapter = AdInsertAdapter.Builder
                .create(context, "id", new ItemAdapter(context, items)).build();
        // 25 items give two ad rows, at 10 and 21: ten essays, an ad, ten more essays, another ad.
        assertEquals(27, adapter.getItemCount());
        List<Integer> ads = new ArrayList<>();
        for (int p = 0; p < 27; p++) {
            if (adapter.getItemViewType(p) == 900) {
                ads.add(p);
            }
        }
        assertEquals(List.of(10, 21), ads);
        FrameLayout parent = new FrameLayout(context);
        // Each pair is {adapter position, item index}: position 11 shows t10 and position 22 shows
        // t20, one and two ads having come before them.
        for (int[] pair : new int[][]{{11, 10}, {22, 20}}) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(pair[0]));
            adapter.onBindViewHolder(holder, pair[0]);
            assertEquals("t" + pair[1], ((TextView) holder.itemView.findViewById(R.id.Name)).getText().toString());
        }
    }

    @Test
    public void showAdThenWithoutAdCallsBackAtOnce() {
        AdMobInterstitialManager ads = AdMobInterstitialManager.getInstance();
        ads.init(RuntimeEnvironment.getApplication());
        boolean[] done = {false};
        // With no ad loaded, the callback runs synchronously, before showAdThen returns.
        ads.showAdThen(() -> done[0] = true);
        assertTrue(done[0]);
    }
}
