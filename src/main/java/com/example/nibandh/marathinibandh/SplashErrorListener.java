package com.example.nibandh.marathinibandh;

import android.os.Handler;

class SplashErrorListener implements b.a.a.p.a_2 {
    final  splash activity;
    SplashErrorListener(splash activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.a.u error) {
        // Before any response has been handled, a failure shows the retry screen. After that, the
        // app opens with the stored IDs. Both wait 500 ms.
        if(activity.adPrefs.isFirstTime()) {
            new Handler().postDelayed(new ShowNoNetworkTask(this), 500);
        }else{
            new Handler().postDelayed(new OpenMainTask(this), 500);
        }
    }


}
