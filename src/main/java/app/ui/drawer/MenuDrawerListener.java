/*
 * Turns progress and open-state callbacks into DrawerLayout.DrawerListener events, always passing
 * the same view given at construction.
 */
package app.ui.drawer;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import app.ui.callback.DrawerCallback;
import app.ui.callback.ProgressCallback;

public class MenuDrawerListener implements ProgressCallback, DrawerCallback {
    private DrawerLayout.DrawerListener listener;
    private View view;

    public MenuDrawerListener(DrawerLayout.DrawerListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onDragStart() {
        // A drag start is reported as the DRAGGING state.
        listener.onDrawerStateChanged(DrawerLayout.STATE_DRAGGING);
    }

    @Override
    public void onProgress(float progress) {
        listener.onDrawerSlide(view, progress);
    }

    @Override
    public void setOpen(boolean open) {
        // After the opened or closed event, the state is reported as STATE_IDLE, so listeners see
        // the drag end once the menu settles.
        if (open) {
            listener.onDrawerOpened(view);
        } else {
            listener.onDrawerClosed(view);
        }
        listener.onDrawerStateChanged(DrawerLayout.STATE_IDLE);
    }
}
