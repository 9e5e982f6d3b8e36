// Stand-in for the Audience Network SDK class NativeAdView, with no ad service behind it.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    // A text view reading "Ad" in place of the rendered native ad.
    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText("Ad");
        return view;
    }
}
