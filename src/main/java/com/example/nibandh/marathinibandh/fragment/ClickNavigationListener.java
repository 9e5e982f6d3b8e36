/*
 * Handles taps on the dashboard's all button by asking AdMobInterstitialManager to show its
 * interstitial. It hands over a Main2Navigator, which then opens Main2Activity.
 */
package com.example.nibandh.marathinibandh.fragment;

import android.view.View;

import com.example.nibandh.marathinibandh.AdMobInterstitialManager;

class ClickNavigationListener implements View.OnClickListener {
    final DashboardFragment fragment;

    ClickNavigationListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AdMobInterstitialManager.getInstance().showAdThen(new Main2Navigator(this));
    }
}
