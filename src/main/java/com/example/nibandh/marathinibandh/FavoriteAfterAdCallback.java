package com.example.nibandh.marathinibandh;

import android.widget.Toast;

import com.bluestonehub.hindinibandh.R;

/**
 * Same toggle as FavoriteClickListener's direct branch; keep the two in step.
 */
class FavoriteAfterAdCallback implements AdMobInterstitialManager.AdCloseCallback {
    final FavoriteClickListener parent;
    FavoriteAfterAdCallback(FavoriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAdDone() {
        //favorite
        String toastMsg;
        // Toggles by name: a stored name is deleted, otherwise title and desc are added. If
        // addPerson returns false, the icon stays as it was and the toast reads "problem
        // Unfavorite".
        if(parent.activity.peopleDb.hasPerson(parent.activity.title)) {
            //already fav.
            //unfavorite
            parent.activity.favoriteButton.setImageResource(R.drawable.favorite);
            parent.activity.peopleDb.deletePerson(parent.activity.title);
            toastMsg = "Unfavorite";
        } else {
            //make fav.
            boolean status = parent.activity.peopleDb.addPerson(parent.activity.title, parent.activity.desc);
            if(status) {
                parent.activity.favoriteButton.setImageResource(R.drawable.ic_darkfevrite);
                toastMsg ="Favorite";
            } else {
                toastMsg = "problem Unfavorite";
            }
        }
        Toast.makeText(parent.activity, toastMsg, Toast.LENGTH_SHORT).show();
    }
}
