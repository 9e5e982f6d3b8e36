/*
 * Sets up the app's home screen: it initializes the AdMob interstitial manager and Facebook
 * Audience Network, preloads a Facebook interstitial, and writes "0" to the shared "score"
 * preference that Main2Activity and description read to decide whether to offer a rewarded video.
 * It then builds a SlidingMenu with a toolbar and a five-row DrawerAdapter whose icons and titles
 * come from parallel resource arrays, and routes row selections to fragments or external intents.
 * Back presses use a two-second double-press window before sending the user to the home screen.
 */
package com.example.nibandh.marathinibandh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.bluestonehub.hindinibandh.R;
import com.example.nibandh.marathinibandh.drawer.DrawerAdapter;
import com.example.nibandh.marathinibandh.drawer.DrawerItem;
import com.example.nibandh.marathinibandh.drawer.SimpleItem;
import com.example.nibandh.marathinibandh.fragment.DashboardFragment;
import com.example.nibandh.marathinibandh.fragment.FavoriteFragment;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import java.util.Arrays;
import java.util.List;

import app.ui.SlidingMenu;
import app.ui.SlidingMenuBuilder;

public class MainActivity extends AppCompatActivity implements DrawerAdapter.DrawerItemListener {


    /**
     * Built in onCreate and used by onItemSelected to close the menu after every selection.
     */
    private SlidingMenu drawerHelper;
    /**
     * icons and titles are parallel arrays indexed by drawer position; both must be loaded before
     * createItem runs.
     */
    private Drawable[] icons;
    private String[] titles;
    private long lastBackPress = 0; // Holds the timestamp of the last onBackPressed

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    private final String logTag = MainActivity.class.getSimpleName();


    private int resolveColor(int color) {
        return ContextCompat.getColor(this, color);
    }

    /**
     * Builds one drawer row from the icon and title at position, with secondary and primary tints
     * normally and the accent color when selected; a position beyond either array throws
     * ArrayIndexOutOfBoundsException.
     */
    private DrawerItem createItem(int position) {
        SimpleItem item = new SimpleItem(icons[position], titles[position]);
        item.setIconTint(resolveColor(R.color.textColorSecondary));
        item.setTextTint(resolveColor(R.color.textColorPrimary));
        item.setSelectedIconTint(resolveColor(R.color.colorAccent));
        item.setSelectedTextTint(resolveColor(R.color.colorAccent));
        return item;
    }

    /**
     * Entries without a resource id (0) leave a null slot instead of being skipped, so the array
     * length matches the resource array and positions stay aligned with titles.
     */
    private Drawable[] loadIcons() {
        TypedArray typedArray = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        Drawable[] drawables = new Drawable[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            int id = typedArray.getResourceId(i, 0);
            if (id != 0) {
                drawables[i] = ContextCompat.getDrawable(this, id);
            }
        }
        // Recycled only after every id has been read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();
        return drawables;
    }

    private String[] loadTitles() {
        return getResources().getStringArray(R.array.ld_activityScreenTitles);
    }


    @Override
    public void onItemSelected(int position) {

        // Positions 0 and 1 swap the container fragment and push the change onto the back stack; 2
        // shares the store link, 3 opens the store page, 4 opens the developer page, and any other
        // position only closes the menu.
        if (position == 0) {
            DashboardFragment fragment = new DashboardFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, DashboardFragment.class.getSimpleName());
            transaction.addToBackStack(null);
            transaction.commit();
        }

        if (position == 1){
            FavoriteFragment fragment = new FavoriteFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, FavoriteFragment.class.getSimpleName());
            transaction.addToBackStack(null);
            transaction.commit();
        }

        if (position == 2) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            // The shared text is this package's store page URL, framed by blank lines and preceded
            // by a quote character.
            String text = "\n\n\"" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
            share.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(share, "Share"));
        }

        if (position == 3) {
            // The market: scheme needs a store app; if none can handle it,
            // ActivityNotFoundException falls back to the same page over https.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException x) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }

        if (position == 4) {

            final Intent loadMoreApps = new Intent(Intent.ACTION_VIEW);
            loadMoreApps.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleApps"));
            startActivity(loadMoreApps);
        }
        // Runs after every position, including ones with no action.
        drawerHelper.closeMenu();
    }

    public void requestStoragePermission() {
        // Runtime permission requests exist only from API 23; older versions grant it at install.
        // Request code 1 identifies the result in the permission callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Press back twice to go to the home screen
        long time = System.currentTimeMillis();
        long diff = time - lastBackPress;
        // With lastBackPress starting at 0 the first press always shows the toast; e.g. presses at
        // 10000 ms and 11500 ms give diff 1500 and exit on the second, while a gap of 2500 ms only
        // shows the toast again.
        if (diff > 2000) {
            lastBackPress = time;
            Toast.makeText(this, "Press back again to Exit ", Toast.LENGTH_SHORT).show();
        } else {
            // Exiting launches the home screen as a new task and finishes this activity instead of
            // using the default back handling.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // ItemClickListener later uses this same singleton to show its interstitial before opening
        // an item.
        AdMobInterstitialManager.getInstance().init(this);
         /* facebook start from here */
        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        FbInterstitialManager.getInstance().loadAd(this);
        /** Get or initialize SharedPreferences and their Editor **/
        prefs = getSharedPreferences("demo", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Writing "0" on every creation re-enables the rewarded video in Main2Activity and
        // description, and gives their Integer.valueOf reads a parseable value.
        prefsEditor.putString("score", String.valueOf(0));
        prefsEditor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The menu starts closed and unlocked, and the saved instance state is passed to the
        // builder as well.
        SlidingMenuBuilder builder = new SlidingMenuBuilder(this);
        builder.withToolbar(toolbar);
        builder.withMenuOpened(false);
        builder.withMenuLocked(false);
        builder.withSavedState(savedInstanceState);
        builder.withMenuLayout(R.layout.menu_left_drawer);
        drawerHelper = builder.build();
        icons = loadIcons();
        titles = loadTitles();
        // The five rows must match onItemSelected's positions 0 to 4; the first is checked to
        // agree with setSelected(0) below.
        DrawerItem firstItem = createItem(0);
        firstItem.setChecked(true);
        List<DrawerItem> items = Arrays.asList(
                firstItem,
                createItem(1),
                createItem(2),
                createItem(3),
                createItem(4)
        );
        DrawerAdapter adapter = new DrawerAdapter(items);
        adapter.setListener(this);

        RecyclerView list = findViewById(R.id.list);
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Row 0 is marked selected only once the list has its adapter.
        adapter.setSelected(0);

        // For Storage Permission
        requestStoragePermission();

    }


}
