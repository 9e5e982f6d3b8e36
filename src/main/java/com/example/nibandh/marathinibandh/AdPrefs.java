/*
 * Keeps ad unit IDs, placement IDs and a first-run flag in the private "ADS" SharedPreferences
 * file. The splash screen writes the IDs after its server request, and the interstitial managers
 * read them back through getAdUnitId and getFbAdId. A key these getters don't know, or an ID that
 * was never saved, yields null.
 */
package com.example.nibandh.marathinibandh;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {

    /**
     * These names serve both as preference keys and as the JSON field names that splash reads, so
     * renaming one changes both.
     */
    public static String LIVE_FLAG_KEY = "Live";
    public static String ADMOB_APP_ID_KEY = "Admob_AppId";
    public static String ADMOB_BANNER_KEY = "Admob_Banner";
    public static String ADMOB_INTERSTITIAL_KEY = "Admob_Interstitial";
    public static String ADMOB_VIDEO_KEY = "Admob_Video";
    public static String FB_NATIVE1_KEY = "Fb_Native1";
    public static String FB_NATIVE2_KEY = "Fb_Native2";
    public static String FB_NATIVE3_KEY = "Fb_Native3";
    public static String FB_NATIVE4_KEY = "Fb_Native4";
    public static String FB_NATIVE5_KEY = "Fb_Native5";
    public static String FB_INTERSTITIAL_KEY = "Fb_Interstitial";
    public static String FIRST_TIME_KEY = "FIRST_TIME";

    private Context context;
    private SharedPreferences prefs;

    public AdPrefs(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("ADS", Context.MODE_PRIVATE);
    }

    /**
     * key must not be null, since equals is called on it. Only the four AdMob keys are accepted;
     * an FB key returns null here even when it is stored.
     */
    public String getAdUnitId(String key){
        if(key.equals(ADMOB_APP_ID_KEY)){
            return prefs.getString(ADMOB_APP_ID_KEY,null);
        }else if (key.equals(ADMOB_BANNER_KEY)){
            return prefs.getString(ADMOB_BANNER_KEY,null);
        }else if (key.equals(ADMOB_INTERSTITIAL_KEY)){
            return prefs.getString(ADMOB_INTERSTITIAL_KEY,null);
        }else if (key.equals(ADMOB_VIDEO_KEY)){
            return prefs.getString(ADMOB_VIDEO_KEY,null);
        }else return null;
    }

    /**
     * Same pattern for the six FB keys; AdMob keys return null here.
     */
    public String getFbAdId(String key){
        if(key.equals(FB_NATIVE1_KEY)){
            return prefs.getString(FB_NATIVE1_KEY,null);
        }else if (key.equals(FB_NATIVE2_KEY)){
            return prefs.getString(FB_NATIVE2_KEY,null);
        }else if (key.equals(FB_NATIVE3_KEY)){
            return prefs.getString(FB_NATIVE3_KEY,null);
        }else if (key.equals(FB_NATIVE4_KEY)){
            return prefs.getString(FB_NATIVE4_KEY,null);
        }else if (key.equals(FB_NATIVE5_KEY)){
            return prefs.getString(FB_NATIVE5_KEY,null);
        }else if (key.equals(FB_INTERSTITIAL_KEY)){
            return prefs.getString(FB_INTERSTITIAL_KEY,null);
        }else return null;
    }

    /**
     * commit writes synchronously on the calling thread, so the flag is stored before the splash
     * screen moves on.
     */
    public void setFirstTime(Boolean first){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(FIRST_TIME_KEY,first);
        editor.commit();
    }

    /**
     * All four IDs go into a single commit rather than four separate writes.
     */
    public void saveAdMobIds(String appId,String banner,String interstitial,String video){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(ADMOB_APP_ID_KEY,appId);
        editor.putString(ADMOB_BANNER_KEY,banner);
        editor.putString(ADMOB_INTERSTITIAL_KEY,interstitial);
        editor.putString(ADMOB_VIDEO_KEY,video);
        editor.commit();
    }

    public void saveFbIds(String main1,String main2,String main3, String main4,String main5,String interstitial){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(FB_NATIVE1_KEY,main1);
        editor.putString(FB_NATIVE2_KEY,main2);
        editor.putString(FB_NATIVE3_KEY,main3);
        editor.putString(FB_NATIVE4_KEY,main4);
        editor.putString(FB_NATIVE5_KEY,main5);
        editor.putString(FB_INTERSTITIAL_KEY,interstitial);
        editor.commit();
    }

    /**
     * Returns true until setFirstTime stores a value; SplashErrorListener uses it to choose
     * between the no-network screen and MainActivity.
     */
    public boolean isFirstTime(){
        return prefs.getBoolean(FIRST_TIME_KEY,true);
    }
}
