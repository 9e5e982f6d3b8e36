// Stand-in for the Audience Network SDK class InterstitialAd, with no ad service behind it.
package com.facebook.ads;

import android.content.Context;

import standin.AdFill;

// Fills only while AdFill.enabled; otherwise loadAd reports no fill to its listener.
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (AdFill.enabled) {
            loaded = true;
            // Called before loadAd returns, unlike the SDK, which answers asynchronously.
            listener.onAdLoaded(this);
        } else {
            AdFill.reportNoFill(() -> listener.onError(this, new AdError()));
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // Both fire at once, with nothing on screen.
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }
}
