/*
 * Receives the ad-ID server's reply on the splash screen. The literal "NoData" overwrites every
 * stored ID and goes straight to MainActivity without touching the first-time flag. Any other body
 * is parsed as a JSON array and passed to splash.handleAdResponse.
 */
package com.example.nibandh.marathinibandh;

import android.content.Intent;
import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

class SplashResponseListener implements Response.Listener<String> {
    final  splash activity;
    SplashResponseListener(splash activity) {
         this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            Log.e("responseJson", response);
            if (response.equals("NoData")) {
               activity.adPrefs.saveAdMobIds("","","","");
               activity.adPrefs.saveFbIds("","","","","","");
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
               activity.finish();
            } else {
                // Anything else must parse as a JSON array. If it does not, SplashErrorListener
                // handles it as a failed request.
                activity.handleAdResponse(new JSONArray(response));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Only the array parse can throw here, because handleAdResponse catches its own errors
            // for each element. A parse failure then takes the same delayed path as a network
            // error.
            new SplashErrorListener(activity).onErrorResponse(new ParseError(e));
        }
    }
}
