package com.example.nibandh.marathinibandh;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdMobInterstitialManager {

    private static AdMobInterstitialManager instance;
    boolean loadFailed =false;
    private InterstitialAd interstitialAd;
    AdCloseCallback callback;
    AdPrefs adPrefs;

    public interface AdCloseCallback{
       void onAdDone();
    }

    public static AdMobInterstitialManager getInstance(){
        if(instance==null){
            instance=new AdMobInterstitialManager();
        }
        return instance;
    }

    /**
     * Order matters: MobileAds.initialize receives the app ID first, then the unit is created,
     * given its unit ID and listener, and loaded.
     */
    public void init(Context context){

        adPrefs = new AdPrefs(context);
        MobileAds.initialize(context, adPrefs.getAdUnitId(AdPrefs.ADMOB_APP_ID_KEY));
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adPrefs.getAdUnitId(AdPrefs.ADMOB_INTERSTITIAL_KEY));
        interstitialAd.setAdListener(new AdMobInterstitialListener(this));
        loadAd();
    }

    /**
     * The callback always runs: through AdMobInterstitialListener after a loaded ad, otherwise at
     * once. It is stored before show() so the listener finds it.
     */
    public void showAdThen(AdCloseCallback callback){
        if(isAdLoaded()){
            loadFailed =false;
            this.callback = callback;
            interstitialAd.show();
        }else {
            callback.onAdDone();
        }
    }

    public boolean isAdLoaded(){
        return interstitialAd!=null && interstitialAd.isLoaded();
    }


    public void loadAd() {
        // Skips when init has not run, or when isLoading() or isLoaded() returns true. isLoaded()
        // is the same check isAdLoaded uses.
        if (interstitialAd != null && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            Log.e("interstitialAd","is loding");
        }
    }

}
