/*
 * Receives interstitial events for AdMobInterstitialManager and reports back through the owner's
 * fields. Closing the ad runs the callback that showAdThen stored before show(); a failed load
 * only sets owner.loadFailed the first time and otherwise just logs.
 */
package com.example.nibandh.marathinibandh;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdMobInterstitialListener extends AdListener {
    final AdMobInterstitialManager owner;
    AdMobInterstitialListener(AdMobInterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("interstitialAd","is onAdClosed");
        // callback stays null until showAdThen has stored one.
        if(owner.callback!=null) {
            owner.callback.onAdDone();
        }
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.e("interstitialAd","is onAdFailedToLoad");
        if(!owner.loadFailed){
            owner.loadFailed=true;
            Log.e("interstitialAd","false one time load");
        }else {
            Log.e("interstitialAd","true no more load");
        }
    }
    @Override
    public void onAdLoaded() {
        Log.e("interstitialAd","is onAdLoaded");
        super.onAdLoaded();
    }
}
