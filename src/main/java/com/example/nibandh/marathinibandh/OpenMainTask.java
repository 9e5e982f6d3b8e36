/*
 * Posted by SplashErrorListener to leave the splash screen for MainActivity; finish() removes the
 * splash so that back does not return to it.
 */
package com.example.nibandh.marathinibandh;

import android.content.Intent;

class OpenMainTask implements Runnable {
    final SplashErrorListener parent;
    OpenMainTask(SplashErrorListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Intent intent = new Intent(parent.activity, MainActivity.class);
        parent.activity.startActivity(intent);
        parent.activity.finish();
    }
}
