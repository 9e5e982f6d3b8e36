/*
 * Adds or removes the description screen's current entry from favorites on click. If an AdMob
 * interstitial is ready, the toggle is handed to FavoriteAfterAdCallback and runs when showAdThen
 * calls back. Otherwise it runs here at once, and an FB interstitial is offered afterwards.
 */
package com.example.nibandh.marathinibandh;

import android.view.View;
import android.widget.Toast;

import com.bluestonehub.hindinibandh.R;

class FavoriteClickListener implements View.OnClickListener {
    final description activity;
    FavoriteClickListener(description activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(AdMobInterstitialManager.getInstance().isAdLoaded()){
            AdMobInterstitialManager.getInstance().showAdThen(new FavoriteAfterAdCallback(FavoriteClickListener.this));
        }else {
            //favorite
            String toastMsg;
            // FavoriteAfterAdCallback holds the same toggle; both copies must change together so
            // that the icon, database and toast stay in step.
            if (activity.peopleDb.hasPerson(activity.title)) {
                //already fav.
                //unfavorite
                activity.favoriteButton.setImageResource(R.drawable.favorite);
                activity.peopleDb.deletePerson(activity.title);
                toastMsg = "Unfavorite";
            } else {
                //make fav.
                boolean status = activity.peopleDb.addPerson(activity.title, activity.desc);
                if (status) {
                    activity.favoriteButton.setImageResource(R.drawable.ic_darkfevrite);
                    toastMsg = "Favorite";
                } else {
                    toastMsg = "problem Unfavorite";
                }
            }
            Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show();

            // showAd does nothing unless an FB interstitial is loaded and not invalidated.
            FbInterstitialManager.getInstance().showAd();
        }
    }
}
