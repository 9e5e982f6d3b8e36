/*
 * Posted by SplashErrorListener on a first run when the request fails: it swaps the splash layout
 * for the no-network layout.
 */
package com.example.nibandh.marathinibandh;

import android.view.View;

class ShowNoNetworkTask implements Runnable {
    final SplashErrorListener parent;
    ShowNoNetworkTask(SplashErrorListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.noNetworkLayout.setVisibility(View.VISIBLE);
        parent.activity.splashLayout.setVisibility(View.GONE);
    }
}
