/*
 * Shows one item's title and body text, received as "title" and "desc" intent extras, on a
 * fullscreen screen with an AdMob banner, a share button, a favorite button and an interstitial
 * task posted 500 ms after creation. Like Main2Activity, it loads a rewarded video only while the
 * shared "score" preference is "0", shows it on back when loaded, stores "1" once it opens and
 * finishes when it closes. The favorite button icon is chosen in onStart from whether
 * PeopleDbHelper already holds the title.
 */
package com.example.nibandh.marathinibandh;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bluestonehub.hindinibandh.R;
import com.example.nibandh.marathinibandh.data.PeopleDbHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class description extends AppCompatActivity implements RewardedVideoAdListener {

    TextView descriptionView;
    TextView titleView;

    FloatingActionButton favoriteButton;
    PeopleDbHelper peopleDb;

    /**
     * Set from the intent extras in onCreate; onStart looks the title up, so it depends on
     * onCreate having run first.
     */
    String title, desc;
    /* Video ***start from here **/
    RewardedVideoAd rewardedVideoAd;
    AdPrefs adPrefs;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    int score = 0;


    private void loadRewardedVideo() {

        rewardedVideoAd.loadAd(adPrefs.getAdUnitId(AdPrefs.ADMOB_VIDEO_KEY),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {


    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Closing the video completes the back press that triggered it.
        finish();


    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Storing "1" right away makes onBackPressed here and in Main2Activity skip the video
        // afterwards.
        score = 1;
        prefsEditor.putString("score", String.valueOf(score));
        prefsEditor.commit();

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Each failed load requests a new one right away.
        loadRewardedVideo();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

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

    @Override
    public void onBackPressed() {
        // The stored score must be a numeric string; MainActivity writes "0", and a missing key
        // would make Integer.valueOf fail on null.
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
        // Window features must be requested before setContentView, otherwise Android throws at
        // this call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_description);
        /** Initializing the AdMob Video Ad **/

        // video Ad
        adPrefs = new AdPrefs(this);

        // Initialize the Mobile Ads SDK with an App ID
        MobileAds.initialize(this, adPrefs.getAdUnitId(AdPrefs.ADMOB_VIDEO_KEY));

        // Get the rewarded video ad instance
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);

        // Initialize SharedPrefs and their Editor


        prefs = getSharedPreferences("demo", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Requires prefs assigned just above and a numeric "score" value.
        int savedScore = Integer.valueOf(prefs.getString("score", null));

        // The video is loaded only while no rewarded video has opened since the score was last
        // reset.
        if (savedScore == 0) {

            loadRewardedVideo();
        }

        ImageView backButton = findViewById(R.id.backpress);
        backButton.setOnClickListener(new ScoreClickListener(this) );

        // adPrefs must already exist because the banner takes its unit id from it.
        setupBannerAd();
        // The Handler binds to the main thread's looper, so the interstitial task runs on the UI
        // thread half a second later, after the layout is set.
        new Handler().postDelayed(new ShowInterstitialTask(this), 500L);//500 ms delay
        // Get the people attributes from previos screen through the intent
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the activity starts without extras, which would throw here;
        // ItemOpenListener supplies both keys.
        title = extras.getString("title");
        desc = extras.getString("desc");
        peopleDb = new PeopleDbHelper(this);

        // Bind the views

         descriptionView = findViewById(R.id.discr);
        titleView = findViewById(R.id.name);

        // Set the text of the view based on the people passed
         descriptionView.setText(desc);

        titleView.setText(title);

        ImageView share = findViewById(R.id.ivShare);
        share.setOnClickListener(new ShareClickListener(this)  );


        favoriteButton = findViewById(R.id.fab);

        // Add a listener to the favorite button
        favoriteButton.setOnClickListener(new FavoriteClickListener(this));


    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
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

    @Override
    protected void onStart(){
        super.onStart();
        // onStart runs after onCreate on first show and again whenever the screen comes back to
        // the foreground, so a fresh helper re-checks the title and the icon reflects any change
        // made meanwhile.
        peopleDb = new PeopleDbHelper(this);
        if(peopleDb.hasPerson(title)){
            favoriteButton.setImageResource(R.drawable.ic_darkfevrite);
        }
        else{
            favoriteButton.setImageResource(R.drawable.favorite);
        }
    }
}
