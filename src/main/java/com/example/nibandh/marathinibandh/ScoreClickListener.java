package com.example.nibandh.marathinibandh;

import android.view.View;

class ScoreClickListener implements View.OnClickListener {
    final description activity;
    ScoreClickListener(description activity) {
       this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // "score" must hold an integer string. Only 0 tries the rewarded video; otherwise, or with
        // no ad loaded, back is pressed.
        int prefValue = Integer.valueOf(activity.prefs.getString("score", null));
        if(prefValue == 0) {

            if(activity.rewardedVideoAd.isLoaded()) {
               activity.rewardedVideoAd.show();
            }else{
               activity.onBackPressed();
            }
        }else{
           activity.onBackPressed();
        }
    }
}
