/*
 * Returning true from onSingleTapUp makes GestureDetector.onTouchEvent report the up event of a
 * tap as handled. Scrolls and flings keep the default false, which lets RecyclerTouchListener tell
 * taps apart.
 */
package com.example.nibandh.marathinibandh.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureTapListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTouchListener touchListener;

    GestureTapListener(RecyclerTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
