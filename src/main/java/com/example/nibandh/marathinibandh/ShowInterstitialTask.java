/*
 * Runnable that asks FbInterstitialManager to show its interstitial, which happens only if one is
 * loaded and valid.
 */
package com.example.nibandh.marathinibandh;

class ShowInterstitialTask implements Runnable {
    final description activity;
    ShowInterstitialTask(description activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FbInterstitialManager.getInstance().showAd();
    }
}
