// Stand-in for the Audience Network SDK class NativeAd, with no ad service behind it.
package com.facebook.ads;

import android.content.Context;

import standin.AdFill;

// Fills only while AdFill.enabled; otherwise loadAd reports no fill to its listener.
public class NativeAd extends NativeAdBase {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (AdFill.enabled) {
            listener.onAdLoaded(this);
        } else {
            AdFill.reportNoFill(() -> listener.onError(this, new AdError()));
        }
    }

    public void loadAd(MediaCacheFlag flag) {
        // Flag ignored here; the SDK uses it to choose which media to cache.
        loadAd();
    }
}
