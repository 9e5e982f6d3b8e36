package com.example.nibandh.marathinibandh;

import android.content.Intent;

/**
 * Shares once showAdThen calls back. The text must match ShareClickListener's direct share: title,
 * Play Store link for this package, then desc.
 */
class ShareAfterAdCallback implements AdMobInterstitialManager.AdCloseCallback {
    final ShareClickListener parent;
    ShareAfterAdCallback(ShareClickListener parent) {
       this.parent = parent;
    }

    @Override
    public void onAdDone() {
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");


        String sAux = "\n\n" + parent.activity.title;
        sAux = sAux + "\n\n " +
                "https://play.google.com/store/apps/details?id=" +
                parent.activity.getPackageName();
        i.putExtra(android.content.Intent.EXTRA_TEXT, sAux
                + "\n\n" + parent.activity.desc);

        parent.activity.startActivity(Intent.createChooser(i, "Share Using"));
    }
}
