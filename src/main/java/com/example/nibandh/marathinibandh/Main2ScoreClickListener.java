package com.example.nibandh.marathinibandh;

import android.view.View;

class Main2ScoreClickListener implements View.OnClickListener {
    final Main2Activity activity;
    Main2ScoreClickListener(Main2Activity activity) {
       this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // "score" must hold an integer string. Only 0 tries the rewarded video, and when one is
        // shown, back is not pressed here.
        int prefValue = Integer.valueOf(activity.prefs.getString("score", null));
        if(prefValue == 0) {
            if (activity.rewardedVideoAd.isLoaded()) {
                activity.rewardedVideoAd.show();
            } else {
                activity.onBackPressed();
            }
        }else{
            activity.onBackPressed();
        }
    }
}
