// Stand-in for the Audience Network SDK class AudienceNetworkAds, with no ad service behind it.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        // Fixed false here; the SDK checks whether this is its ads process.
        return false;
    }
}
