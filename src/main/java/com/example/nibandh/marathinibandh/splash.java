/*
 * Launch screen that fetches this app's ad IDs before showing MainActivity. onCreate sends one
 * request. SplashResponseListener stores the reply through handleAdResponse, SplashErrorListener
 * either shows the no-network layout or moves on, and RetryClickListener calls fetchAds again.
 * Each path that leaves this screen starts MainActivity and finishes this activity.
 */
package com.example.nibandh.marathinibandh;

import android.support.v7.app.AppCompatActivity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.bluestonehub.hindinibandh.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class splash extends AppCompatActivity {
    RelativeLayout noNetworkLayout;
    RelativeLayout splashLayout;
    Button retryButton;

    String packageName;
    String developerName;
    AdPrefs adPrefs;

    String apiUrl = "https://adserver.example/Live%20Ads/Live_Ads.php";

    /**
     * Creates a new request queue on every call, including each retry; the reply arrives through
     * the two listeners, which hold this activity.
     */
    public void fetchAds(String packageName, String developer) {

        SplashRequest stringRequest = new SplashRequest(splash.this, Request.Method.POST, apiUrl, new SplashResponseListener(splash.this), new SplashErrorListener(splash.this),packageName,developer);
        Volley.newRequestQueue(splash.this).add(stringRequest);
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Created before fetchAds because both listeners read adPrefs from this activity.
        adPrefs = new AdPrefs(splash.this);

        packageName = getPackageName();
        developerName = getResources().getString(R.string.Devloper);

        // Both layouts must be found before the request is sent, since the error path toggles
        // them.
        noNetworkLayout = findViewById(R.id.Rlt_noNetwork);
        splashLayout = findViewById(R.id.layout_splash);

        retryButton = findViewById(R.id.btn_refresh);
        retryButton.setOnClickListener(new RetryClickListener(splash.this));

        fetchAds(packageName,developerName);
    }

    public void handleAdResponse(JSONArray response){
        Log.e("JSONArraySize", String.valueOf(response.length()));
        // Elements are saved in turn, so the last one decides the stored IDs: [live, not live]
        // ends with every ID overwritten by the not-live branch. An empty array saves nothing,
        // leaves isFirstTime as it was, and still opens MainActivity.
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject obj = response.getJSONObject(i);
                // getString throws when a key is missing, so an element without the app ID or Live
                // field is skipped before anything is saved.
                Log.e("ADDDDDD", obj.getString(AdPrefs.ADMOB_APP_ID_KEY));
                Log.e("ADDDDDD", obj.getString(AdPrefs.LIVE_FLAG_KEY));
                // Only the exact string "true" counts as live; any other value, such as "True",
                // takes the else branch.
                if (obj.getString(AdPrefs.LIVE_FLAG_KEY).equals("true")) {
                    // All arguments are read before each save. A missing AdMob field therefore
                    // skips the element, while a missing FB field leaves the AdMob IDs saved but
                    // the FB IDs and the first-time flag unchanged.
                    adPrefs.saveAdMobIds(obj.getString(AdPrefs.ADMOB_APP_ID_KEY),obj.getString(AdPrefs.ADMOB_BANNER_KEY),obj.getString(AdPrefs.ADMOB_INTERSTITIAL_KEY),obj.getString(AdPrefs.ADMOB_VIDEO_KEY));
                    adPrefs.saveFbIds(obj.getString(AdPrefs.FB_NATIVE1_KEY),obj.getString(AdPrefs.FB_NATIVE2_KEY),obj.getString(AdPrefs.FB_NATIVE3_KEY),obj.getString(AdPrefs.FB_NATIVE4_KEY),obj.getString(AdPrefs.FB_NATIVE5_KEY),obj.getString(AdPrefs.FB_INTERSTITIAL_KEY));
                    adPrefs.setFirstTime(false);

                    Log.e("AdUnits", "\n ADMOB_APPID : " + obj.getString(AdPrefs.ADMOB_APP_ID_KEY) + " \n ADMOB_BANNER : " + obj.getString(AdPrefs.ADMOB_BANNER_KEY) + " \n ADMOB_INTERSTITIAL : " + obj.getString(AdPrefs.ADMOB_INTERSTITIAL_KEY) + " \n ADMOB_VIDEO : " + obj.getString(AdPrefs.ADMOB_VIDEO_KEY) + " \n FB_NATIVE_MAIN : " + obj.getString(AdPrefs.FB_NATIVE1_KEY) + " \n FB_NATIVE_MAIN2 : " + obj.getString(AdPrefs.FB_NATIVE2_KEY) + " \n FB_NATIVE_MAIN3 : " + obj.getString(AdPrefs.FB_NATIVE3_KEY) + " \n FB_NATIVE_MAIN4 : " + obj.getString(AdPrefs.FB_NATIVE4_KEY) + " \n FB_NATIVE_MAIN5 : " + obj.getString(AdPrefs.FB_NATIVE5_KEY) + " \n FB_INTERSTITIAL : " + obj.getString(AdPrefs.FB_INTERSTITIAL_KEY));
                } else {
                    adPrefs.saveAdMobIds("","","","");
                    adPrefs.saveFbIds("","","","","","");
                    adPrefs.setFirstTime(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(splash.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
