// Stand-in for the Google Mobile Ads SDK class InterstitialAd, with no ad service behind it.
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdFill;

// Fills only while AdFill.enabled; otherwise loadAd reports no fill to its listener.
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (AdFill.enabled) {
            loaded = true;
            listener.onAdLoaded();
        } else {
            AdFill.reportNoFill(() -> listener.onAdFailedToLoad(3)); // 3: the SDK's no-fill code
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // Closes at once without onAdOpened, which the SDK calls before onAdClosed.
            listener.onAdClosed();
        }
    }
}
