/*
 * Builds the dashboard: it inflates the layout, loads an AdMob banner and an Audience Network
 * native ad, and wires the all button to ClickNavigationListener. Ad ids come from AdPrefs, so
 * prefs must exist before either loader runs. nativeAd and adContainer are fields so that
 * NativeAdCallback can render the ad into the container once it loads.
 */
package com.example.nibandh.marathinibandh.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bluestonehub.hindinibandh.R;
import com.example.nibandh.marathinibandh.AdPrefs;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DashboardFragment extends Fragment {
    final String tag = getTag();

    View rootView;
    ImageView allButton;
    AdPrefs prefs;
    NativeAd nativeAd;
    LinearLayout adContainer;


    private void loadNativeAd() {
        String placementId = prefs.getFbAdId(AdPrefs.FB_NATIVE1_KEY);
        this.nativeAd = new NativeAd(getContext(), placementId);
        nativeAd.setAdListener(new NativeAdCallback(this));
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        allButton = rootView.findViewById(R.id.all);
        adContainer = rootView.findViewById(R.id.native_ad_container);
        // Must come before loadBannerAd and loadNativeAd, both of which read their ids from prefs.
        prefs = new AdPrefs(getContext());
        loadBannerAd(rootView);
        // The Audience Network SDK is initialized before the native ad request is built and sent.
        AudienceNetworkAds.initialize(getContext());
        loadNativeAd();

        allButton.setOnClickListener(new ClickNavigationListener(this));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The adMobView element must be a RelativeLayout, or the cast below throws ClassCastException.
     * The banner view is created in code, sized SMART_BANNER and attached before its request is
     * sent.
     */
    public void loadBannerAd(View view) {
        View adMobView = view.findViewById(R.id.adMobView);
        AdView mAdView = new AdView(getContext());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(prefs.getAdUnitId(AdPrefs.ADMOB_BANNER_KEY));
        ((RelativeLayout) adMobView).addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


}
