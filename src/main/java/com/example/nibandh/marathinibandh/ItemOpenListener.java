/*
 * Runs after the interstitial finishes and opens the description screen for the item at the
 * clicked position, reading the item from the adapter's list only at that moment.
 */
package com.example.nibandh.marathinibandh;

import android.content.Intent;
import android.os.Bundle;

import com.example.nibandh.marathinibandh.data.FavoriteItem;

class ItemOpenListener implements AdMobInterstitialManager.AdCloseCallback {

    final ItemClickListener owner;

    ItemOpenListener(ItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDone() {
        FavoriteItem item = owner.adapter.items.get(owner.position);

        // Use people object to send values to description class
        Intent i = new Intent(owner.adapter.context, description.class);
        Bundle extras = new Bundle();
        extras.putString("title",item.getTitle());
        extras.putString("desc",item.getDescription());
        i.putExtras(extras);
        // The extra keys "title" and "desc" must match the keys description.onCreate reads.
        owner.adapter.context.startActivity(i);
    }
}
