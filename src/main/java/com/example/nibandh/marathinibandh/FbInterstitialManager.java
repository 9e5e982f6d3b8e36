package com.example.nibandh.marathinibandh;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

/**
 * Lazily created shared instance. showAd does nothing until loadAd has run and an ad has loaded.
 */
public class FbInterstitialManager {

    private static FbInterstitialManager instance;
    Context context;
    private final String tag="FbInterstitialAds";
    InterstitialAd interstitialAd;
    AdPrefs adPrefs;
boolean loadFailed =false;
    public static FbInterstitialManager getInstance(){
        if(instance==null){
            instance=new FbInterstitialManager();
        }
        return instance;
    }

    public void showAd(){
        // An ad that is loaded but invalidated is skipped, not shown.
        if(interstitialAd!=null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                return;
            }
            interstitialAd.show();
        }
    }

    /**
     * Each call replaces interstitialAd with a new unit. The placement ID is null or "" when the
     * splash stored none.
     */
    public void loadAd(Context context){
        this.context = context;
        adPrefs = new AdPrefs(context);
        String placementId =  adPrefs.getFbAdId(AdPrefs.FB_INTERSTITIAL_KEY);
        // Create the interstitial unit with the stored placement ID.
        this.interstitialAd = new InterstitialAd(context, placementId);

        // Set a listener to get notified on changes or when the user interact with the ad.
        this.interstitialAd.setAdListener(new FbInterstitialListener(this));

        // Load a new interstitial.
        interstitialAd.loadAd();
    }
}
