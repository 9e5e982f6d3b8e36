/*
 * Click handler for an item title: it asks the shared interstitial manager to show an ad and, once
 * that is done, hands control to ItemOpenListener to open the item.
 */
package com.example.nibandh.marathinibandh;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final ItemAdapter adapter;
    final int position;

    ItemClickListener(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdMobInterstitialManager.getInstance().showAdThen(new ItemOpenListener(this));
    }
}
