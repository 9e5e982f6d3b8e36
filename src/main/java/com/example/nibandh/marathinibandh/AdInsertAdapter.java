/*
 * Wraps another RecyclerView adapter and mixes native ad rows into its list, one ad after every
 * adInterval content rows. getItemCount, getItemViewType and onBindViewHolder map each list
 * position either to an ad row (view type 900) or back to a position in the wrapped adapter, so
 * these three must agree on where ads sit. Instances come only from Builder, which fills an
 * AdConfig; the private constructor then checks grid columns and installs a span lookup. Binding
 * an ad row starts a NativeAd load unless forceLoad is off and the holder already has one.
 */
package com.example.nibandh.marathinibandh;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bluestonehub.hindinibandh.R;
import com.facebook.ads.NativeAd;

public class AdInsertAdapter extends AdapterWrapper {

    final String tag = AdInsertAdapter.class.getSimpleName();
    final AdConfig config;

    private AdInsertAdapter(AdConfig config) {
        // create a new adapter wrapping the original adapter
        super(config.adapter);
        this.config = config;

        // check divisibleness
        checkColumnDivisibility();

        // setup spanLookup for grids
        setupSpanSizeLookup();
    }
    /**
     * Subtracts the ads that come before a position. With adInterval 10, ads sit at 10, 21, 32, so
     * position 11 gives 11 - 12/11 = 10 and position 9 gives 9 - 10/11 = 9. The result is only
     * meaningful for positions that are not ads.
     */
    private int toContentPosition(int adapterPosition) {
        return adapterPosition - ((adapterPosition + 1) / (config.adInterval + 1));
    }

    /**
     * Only runs when a layoutManager is set. An adInterval that is not a multiple of
     * lm.getSpanCount() is rejected: 10 with 3 throws, while 10 with 2 or 5 passes.
     */
    private void checkColumnDivisibility() {
        GridLayoutManager lm = config.layoutManager;
        if (lm == null) return;

        final int spanCount = lm.getSpanCount();
        if (config.adInterval % spanCount != 0) {
            throw new IllegalArgumentException(String.format("The adItemInterval (%d) is not " +
                    "divisible by number of columns in GridLayoutManager (%d)", config.adInterval, spanCount));
        }
    }

    /**
     * Wraps the lookup from lm.getSpanSizeLookup() instead of dropping it, so GridSpanSizeLookup
     * keeps it as a fallback.
     */
    private void setupSpanSizeLookup() {
        GridLayoutManager lm = config.layoutManager;
        if (lm == null) return;

        lm.setSpanSizeLookup(new GridSpanSizeLookup(this, lm.getSpanSizeLookup()));
    }

    /**
     * Marks every (adInterval+1)th slot, counting from 1: with 10, positions 10, 21 and 32.
     */
    boolean isAdPosition(int position) {
        return ((position + 1) % (config.adInterval + 1) == 0);
    }

    @Override
    public int getItemCount() {
        // With 25 content items and adInterval 10 this gives 25 + 25/10 = 27, with ads at 10 and
        // 21. An ad is added only after a full group, so a short last group has no ad after it.
        int count = super.getItemCount();
        return count + count / config.adInterval;
    }

    /**
     * The outline layout must contain a ViewGroup with config.containerId; the native ad view goes
     * into it, and AdViewHolder then looks up R.id.ad_unit in the combined view.
     */
    public RecyclerView.ViewHolder createAdViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(config.layoutRes, parent, false);
        View ad = inflater.inflate(R.layout.native_ad_layout, parent, false);
        ViewGroup container = view.findViewById(config.containerId);
        container.addView(ad);
        return new AdViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (isAdPosition(position)) {
            // 900 is the ad view type and the other two methods test the same literal, so a
            // wrapped adapter returning 900 would get ad holders.
            return 900;
        } else {
            return super.getItemViewType(toContentPosition(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 900) {
            return createAdViewHolder(parent);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the position, so the cast in loadNativeAd only happens for
        // an ad slot.
        int viewType = getItemViewType(position);
        if (viewType == 900) {
            loadNativeAd(viewHolder);
        } else {
            super.onBindViewHolder(viewHolder, toContentPosition(position));
        }
    }

    public void loadNativeAd(final RecyclerView.ViewHolder viewHolder) {

        AdViewHolder holder = (AdViewHolder) viewHolder;
        // With forceLoad true, the Builder default, every bind starts a new load, even for a
        // holder that already has an ad.
        if (!config.forceLoad && holder.adLoaded) {
            return;
        }

        NativeAd mNativeAd = new NativeAd(holder.getAdContext(), config.adUnitId);
        mNativeAd.setAdListener(new NativeAdLoader(this, mNativeAd, holder));

        mNativeAd.loadAd();

    }

    /**
     * Holder for ad rows; adLoaded starts false, and loadNativeAd reads it to skip a reload when
     * forceLoad is off.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {

        LinearLayout adContainer;
        boolean adLoaded;

        AdViewHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.ad_unit);
            adLoaded = false;
        }

        public Context getAdContext() {
            return adContainer.getContext();
        }
    }


    public static class Builder {

        private final AdConfig config;

        private Builder(AdConfig config) {
            this.config = config;
        }

        /**
         * Defaults: an ad after every 10 items, the outline layout with its container id, and
         * forceLoad on.
         */
        public static Builder create(Context context, final String placementId, RecyclerView.Adapter adapter) {
            AdConfig config = new AdConfig();
            config.adUnitId = placementId;
            config.context = context;
            config.adapter = adapter;
            // default values
            config.adInterval = 10;
            config.layoutRes = R.layout.item_facebook_native_ad_outline;
            config.containerId = R.id.ad_container;
            config.forceLoad = true;
            return new Builder(config);
        }

        public AdInsertAdapter build() {
            return new AdInsertAdapter(config);
        }

    }

    /**
     * Settings handed from Builder to the adapter and read on every position calculation, so
     * adInterval must stay above 0.
     */
    static class AdConfig {
        String adUnitId;
        int adInterval;
        RecyclerView.Adapter adapter;
        int layoutRes;
        int containerId;
        GridLayoutManager layoutManager;
        Context context;
        boolean forceLoad;

        private AdConfig() {
        }

    }

}
