/*
 * Handles FB interstitial events for FbInterstitialManager. Only onError acts: it reloads through
 * owner.interstitialAd, guarded by owner.loadFailed. Every other callback only logs.
 */
package com.example.nibandh.marathinibandh;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Retries a failed load once per owner, using owner.loadFailed as the already-retried flag.
 */
class FbInterstitialListener implements InterstitialAdListener {
    final FbInterstitialManager owner;
    FbInterstitialListener(FbInterstitialManager owner) {
       this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FbInterstitialAds", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // owner.interstitialAd is the unit that just failed, so the retry reuses the same
        // placement ID.
        if(!owner.loadFailed){
            owner.loadFailed=true;
            owner.interstitialAd.loadAd();
            Log.e("interstitialAd","false one time load");
        }else {
            Log.e("interstitialAd","true no more load");
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Readiness is not recorded here; FbInterstitialManager.showAd asks the ad itself through
        // isAdLoaded.
        Log.d("FbInterstitialAds", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("FbInterstitialAds", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("FbInterstitialAds", "Interstitial ad impression logged!");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("FbInterstitialAds", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("FbInterstitialAds", "Interstitial ad dismissed.");


    }
}
