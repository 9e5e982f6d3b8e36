// Stand-in for the Audience Network SDK class NativeAdBase, with no ad service behind it.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag {
        ALL
    }
}
