/*
 * Lists every stored favorite item from DatabaseManager in a RecyclerView, with Facebook native
 * ads inserted by AdInsertAdapter, and shows an AdMob banner. A rewarded video is loaded at
 * creation and shown on back only while the "score" string in the "demo" preferences is "0";
 * opening the video writes "1" and closing it finishes the activity. That preference is shared
 * with MainActivity, which resets it to "0" in its onCreate, and with description, which follows
 * the same rule, so after a video opens in either screen neither offers another until MainActivity
 * is created again.
 */
package com.example.nibandh.marathinibandh;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bluestonehub.hindinibandh.R;
import com.example.nibandh.marathinibandh.data.DatabaseManager;
import com.example.nibandh.marathinibandh.data.FavoriteItem;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends AppCompatActivity implements RewardedVideoAdListener {

    RecyclerView recyclerView;

    private ItemAdapter adapter;
    private List<FavoriteItem> items = new ArrayList<FavoriteItem>();

    ImageView backButton;
    RewardedVideoAd rewardedVideoAd;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Only set to 1 when the rewarded video opens; the persisted preference, not this field,
     * decides later behavior.
     */
    int score = 0;

    AdPrefs adPrefs;
    private final String tag = Main2Activity.class.getSimpleName();


    /**
     * Requests the rewarded video with the unit id stored under AdPrefs.ADMOB_VIDEO_KEY, so
     * adPrefs must already be set.
     */
    private void loadRewardedVideo() {
        rewardedVideoAd.loadAd(adPrefs.getAdUnitId(AdPrefs.ADMOB_VIDEO_KEY),
                new AdRequest.Builder().build());
    }


    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Closing the video ends the screen, completing the back press that showed it.
        finish();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Persisting "1" as soon as the video opens stops onBackPressed here and in description
        // from showing it again, even if the user closes it early; commit writes synchronously.
        score = 1;
        prefsEditor.putString("score", String.valueOf(score));
        prefsEditor.commit();

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {


    }

    @Override
    public void onRewarded(RewardItem rewardItem) {


    }

    @Override
    public void onRewardedVideoAdLeftApplication() {


    }

    /**
     * The view with id adMobView must be a RelativeLayout for the cast below; the banner is
     * created in code with the unit id from AdPrefs and loads right after being attached.
     */
    public void setupBannerAd() {
        //Add the view that the banner ad is in
        View view = findViewById(R.id.adMobView);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(adPrefs.getAdUnitId(AdPrefs.ADMOB_BANNER_KEY));
        ((RelativeLayout)view).addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }



    public void loadItems() {

        // The database is opened only for the query and closed again; the returned list becomes
        // the adapter's backing list.
        DatabaseManager mDbManager = DatabaseManager.getInstance(this);
        mDbManager.open();
        items = mDbManager.getAllItems();
        mDbManager.close();

        // ItemAdapter is wrapped rather than set directly, so the RecyclerView shows item rows
        // interleaved with native ad rows from the FB_NATIVE2_KEY placement.
        adapter = new ItemAdapter(this, items);
        /* Facebook native ads */
        RecyclerView.Adapter mAdInsertAdapter = AdInsertAdapter.Builder
                .create(this, adPrefs.getFbAdId(AdPrefs.FB_NATIVE2_KEY), adapter)
                .build();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdInsertAdapter);
        mAdInsertAdapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        // Integer.valueOf on the null default throws NumberFormatException, so this relies on
        // "score" having been written, as MainActivity.onCreate does; "0" with a loaded video
        // shows the video instead of going back.
        int savedScore = Integer.valueOf(prefs.getString("score", null));
        if (savedScore == 0 && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        } else {
            super.onBackPressed();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        recyclerView = findViewById(R.id.recycler_view);
        backButton = findViewById(R.id.backpress);

        /* Facebook */
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
        /*reward video added */
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);


        // Initialize the app preferences
        adPrefs = new AdPrefs(this);

        // loadItems reads adPrefs for the native ad id, so adPrefs has to be created before this
        // call.
        loadItems();

        prefs = getSharedPreferences("demo", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();


        // Read only after prefs is assigned; the same numeric "score" precondition as
        // onBackPressed applies.
        int savedScore = Integer.valueOf(prefs.getString("score", null));
        // setupBannerAd also relies on the adPrefs created above.
        setupBannerAd();

        // The video is fetched only while no video has opened since MainActivity last reset the
        // score.
        if (savedScore == 0) {
            loadRewardedVideo();
        }

        backButton.setOnClickListener(new Main2ScoreClickListener(this));
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The rewarded video instance is destroyed, paused and resumed alongside the activity.
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        rewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        rewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

}
