// Stand-in for the Google Mobile Ads SDK class AdRequest, with no ad service behind it.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
