/*
 * Handles a failed or unparsable ad-ID request after a 500 ms delay. While isFirstTime is still
 * true it shows the no-network screen so the user can retry; otherwise it opens MainActivity with
 * the IDs stored earlier.
 */
package com.example.nibandh.marathinibandh;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashErrorListener implements Response.ErrorListener {
    final  splash activity;
    SplashErrorListener(splash activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if(activity.adPrefs.isFirstTime()) {
            new Handler().postDelayed(new ShowNoNetworkTask(this), 500);
        }else{
            new Handler().postDelayed(new OpenMainTask(this), 500);
        }
    }


}
