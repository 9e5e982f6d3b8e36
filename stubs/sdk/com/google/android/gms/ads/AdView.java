// Stand-in for the Google Mobile Ads SDK class AdView, with no ad service behind it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

// An empty view: a banner never fills.
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads nothing here; the SDK requests a banner.
     */
    public void loadAd(AdRequest request) {
    }

    // Unfilled, it takes no room.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
