/*
 * Listener for one Facebook native ad bound to one AdInsertAdapter.AdViewHolder. When the ad it
 * was created for loads, it makes the holder's container visible, replaces its contents with a
 * rendered template view and flags the holder as loaded. Errors, clicks, impressions and media
 * downloads are only logged under the adapter's tag.
 */
package com.example.nibandh.marathinibandh;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

class  NativeAdLoader implements NativeAdListener {

    final AdInsertAdapter adapter;
    final NativeAd nativeAd;
    final AdInsertAdapter.AdViewHolder holder;

    NativeAdLoader(AdInsertAdapter adInsertAdapter, NativeAd nativeAd, AdInsertAdapter.AdViewHolder holder) {
        this.adapter = adInsertAdapter;
        this.nativeAd = nativeAd;
        this.holder = holder;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(adapter.tag, "Native ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks carrying any other ad object, or arriving when no ad was supplied, are
        // ignored, so only this loader's own ad is placed in the holder.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        holder.adContainer.setVisibility(View.VISIBLE);

        View view = NativeAdView.render(adapter.config.context, nativeAd);
        // Existing children are removed first so a rebound holder shows just one ad view.
        holder.adContainer.removeAllViews();
        // 250 dp converted to pixels for the current screen density, e.g. 500 px at density 2.0,
        // then truncated to int for the layout params.
        float dpHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, adapter.config.context.getResources().getDisplayMetrics());
        holder.adContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) dpHeight));
        holder.adLoaded = true;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // A failure leaves the container's visibility and the holder's adLoaded flag unchanged.
        Log.e(adapter.tag, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(adapter.tag, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(adapter.tag, "Native ad finished downloading all assets.");
    }
}
