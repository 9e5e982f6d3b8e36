package com.example.nibandh.marathinibandh;

import android.util.Log;

class AdMobInterstitialListener extends com.google.android.gms.ads.b_2 {
    final AdMobInterstitialManager owner;
    AdMobInterstitialListener(AdMobInterstitialManager owner) {
        this.owner = owner;
    }

    /**
     * Runs the callback that showAdThen stored, if there is one.
     */
    @Override
    public void a() {
        super.a();
        Log.e("interstitialAd","is onAdClosed");
        if(owner.callback!=null) {
            owner.callback.onAdDone();
        }
    }
    @Override
    public void a(int i) {
        super.a(i);
        Log.e("interstitialAd","is onAdFailedToLoad");
        // Only records the first failure in owner.loadFailed; nothing reloads here. showAdThen
        // clears the flag again.
        if(!owner.loadFailed){
            owner.loadFailed=true;
            Log.e("interstitialAd","false one time load");
        }else {
            Log.e("interstitialAd","true no more load");
        }
    }
    @Override
    public void d() {
        Log.e("interstitialAd","is onAdLoaded");
        super.d();
    }
}
