package com.example.nibandh.marathinibandh;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.d_2;

public class AdMobInterstitialManager {

    private static AdMobInterstitialManager instance;
    boolean loadFailed =false;
    private com.google.android.gms.ads.i interstitialAd;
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
     * Order matters: j.a receives the app ID first, then the unit is created, given its unit ID
     * and listener, and loaded.
     */
    public void init(Context context){

        adPrefs = new AdPrefs(context);
        com.google.android.gms.ads.j.a(context, adPrefs.getAdUnitId(AdPrefs.ADMOB_APP_ID_KEY));
        interstitialAd = new com.google.android.gms.ads.i(context);
        interstitialAd.a(adPrefs.getAdUnitId(AdPrefs.ADMOB_INTERSTITIAL_KEY));
        interstitialAd.a(new AdMobInterstitialListener(this));
        loadAd();
    }

    /**
     * The callback always runs: through AdMobInterstitialListener after a loaded ad, otherwise at
     * once. It is stored before d() so the listener finds it.
     */
    public void showAdThen(AdCloseCallback callback){
        if(isAdLoaded()){
            loadFailed =false;
            this.callback = callback;
            interstitialAd.d();
        }else {
            callback.onAdDone();
        }
    }

    public boolean isAdLoaded(){
        return interstitialAd!=null && interstitialAd.b();
    }


    public void loadAd() {
        // Skips when init has not run, or when c() or b() returns true. b() is the same check
        // isAdLoaded uses.
        if (interstitialAd != null && !interstitialAd.c() && !interstitialAd.b()) {
            d_2 adRequest = new d_2.a_2().a();
            interstitialAd.a(adRequest);
            Log.e("interstitialAd","is loding");
        }
    }

}
