/*
 * Runs once the interstitial step started by ClickNavigationListener is done. onAdDone launches
 * Main2Activity from the dashboard fragment, reached through the listener's fragment field.
 */
package com.example.nibandh.marathinibandh.fragment;

import android.content.Intent;

import com.example.nibandh.marathinibandh.AdMobInterstitialManager;
import com.example.nibandh.marathinibandh.Main2Activity;

class Main2Navigator implements AdMobInterstitialManager.AdCloseCallback {
    private final ClickNavigationListener listener;

    Main2Navigator(ClickNavigationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDone() {
        Intent intent = new Intent(this.listener.fragment.getContext(), Main2Activity.class);
        this.listener.fragment.startActivity(intent);
    }
}
