/*
 * Opens the description screen for a tapped favourite. Every touch in the list passes through
 * onInterceptTouchEvent, where the GestureDetector built with GestureTapListener decides whether
 * it completes a single tap. The tapped child's adapter position indexes the fragment's items
 * list, and its title and desc travel as Bundle extras.
 */
package com.example.nibandh.marathinibandh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.example.nibandh.marathinibandh.description;
import com.example.nibandh.marathinibandh.data.FavoriteItem;

class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    final FavoriteFragment fragment;
    GestureDetector gestureDetector;

    RecyclerTouchListener(FavoriteFragment fragment) {
        this.fragment = fragment;
        this.gestureDetector = new GestureDetector(fragment.getContext(), new GestureTapListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recycler_view, MotionEvent motionEvent) {
        // The child under the touch point is stored in the fragment's rootView; touches in empty
        // space give null and are ignored.
        this.fragment.rootView = recycler_view.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (this.fragment.rootView != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            this.fragment.selectedPosition = recycler_view.getChildAdapterPosition(this.fragment.rootView);
            FavoriteItem item = this.fragment.items.get(this.fragment.selectedPosition);

            String title = item.getTitle();
            String desc = item.getDescription();

            Intent intent = new Intent(this.fragment.getContext(), description.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("desc", desc);
            intent.putExtras(bundle);
            this.fragment.startActivity(intent);
        }
        // Returning false means the gesture is never claimed, so the RecyclerView keeps handling
        // scrolling and touches itself.
        return false;
    }
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }
}
