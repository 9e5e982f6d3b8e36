/*
 * Receives Audience Network events for the dashboard's native ad. On load it renders the
 * fragment's nativeAd into adContainer; every other event is only logged under the fragment's tag.
 * Both fields are read straight from the fragment, so they must be set before loading starts, as
 * loadNativeAd does.
 */
package com.example.nibandh.marathinibandh.fragment;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

class NativeAdCallback implements NativeAdListener {
    final DashboardFragment fragment;

    NativeAdCallback(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(this.fragment.tag, "Native ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        View adView = NativeAdView.render(this.fragment.getContext(), this.fragment.nativeAd);
        // 250dp converted to pixels
        int heightPixels = (int) (this.fragment.getResources().getDisplayMetrics().density * 250.0F + 0.5F);
        // Adding 0.5 before the cast rounds to the nearest pixel. At density 1.75, 437.5 plus 0.5
        // gives 438; at density 2, 500.5 truncates to 500.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightPixels);
        this.fragment.adContainer.addView(adView, params);
        Log.d(this.fragment.tag, "Native ad is loaded and ready to be displayed!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(this.fragment.tag, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(this.fragment.tag, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(this.fragment.tag, "Native ad finished downloading all assets.");
    }
}
