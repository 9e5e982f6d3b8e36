/*
 * Retry button handler: it shows the splash layout again and repeats the ad request with the
 * package and developer names saved in onCreate.
 */
package com.example.nibandh.marathinibandh;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final splash activity;
    RetryClickListener(splash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.splashLayout.setVisibility(View.VISIBLE);
        activity.noNetworkLayout.setVisibility(View.GONE);
        activity.fetchAds(activity.packageName, activity.developerName);
    }
}
