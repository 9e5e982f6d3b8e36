// Stand-in for the Google Mobile Ads SDK class RewardItem, with no ad service behind it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
