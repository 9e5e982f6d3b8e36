// Stand-in for the Google Mobile Ads SDK class RewardedVideoAd, with no ad service behind it.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import standin.AdFill;

// Fills only while AdFill.enabled; otherwise loadAd reports no fill to its listener.
public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        if (AdFill.enabled) {
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        } else {
            AdFill.reportNoFill(() -> listener.onRewardedVideoAdFailedToLoad(3)); // 3: the SDK's no-fill code
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // Skips onRewardedVideoStarted and onRewarded, which the SDK sends while a video plays
            // and earns its reward.
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdClosed();
        }
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }

    public void destroy(Context context) {
    }
}
