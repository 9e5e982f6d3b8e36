/*
 * Shares the current entry's title, a store link for this app's package and the entry's text
 * through a chooser. With an AdMob interstitial ready, sharing waits in ShareAfterAdCallback until
 * showAdThen calls back. Otherwise it shares at once and then tries an FB interstitial.
 */
package com.example.nibandh.marathinibandh;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final description activity;
    ShareClickListener(description activity) {
         this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(AdMobInterstitialManager.getInstance().isAdLoaded()){
            AdMobInterstitialManager.getInstance().showAdThen(new ShareAfterAdCallback(ShareClickListener.this));
        }else {
            //share
            Intent i = new Intent(android.content.Intent.ACTION_SEND);

            i.setType("text/plain");

            String sAux = "\n\n" + activity.title;
            sAux = sAux + "\n\n " +
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            i.putExtra(android.content.Intent.EXTRA_TEXT, sAux+"\n\n"+activity.desc);
            activity.startActivity(Intent.createChooser(i, "Share Using"));

            FbInterstitialManager.getInstance().showAd();
        }
    }
}
