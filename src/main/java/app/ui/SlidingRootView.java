/*
 * Keeps a single progress value in step with the content's horizontal offset: drags through a
 * ViewDragHelper set it from the content's left edge, setMenuOpened sets it directly, and every
 * change is pushed through the Transform and to the progress callbacks. Drawer callbacks hear when
 * a drag starts and whether the menu is open once motion stops. A tap on the content while the
 * menu is open closes it, and the open flag survives re-creation through the saved state.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.callback.DrawerCallback;
import app.ui.callback.ProgressCallback;
import app.ui.transform.CompositeTransform;
import app.ui.transform.ElevationTransform;
import app.ui.transform.ScaleTransform;
import app.ui.transform.Transform;

/**
 * Holds the menu under the content; the content is dragged or animated sideways to show the menu.
 * Progress runs from 0 (closed) to 1 (open).
 */
public class SlidingRootView extends FrameLayout implements SlidingMenu, MenuHost {

    private final ViewDragHelper dragHelper;
    private final Transform transform;
    private final List<ProgressCallback> progressCallbacks = new ArrayList<>();
    private final List<DrawerCallback> drawerCallbacks = new ArrayList<>();
    // How far the content moves to the right when the menu is open, in px.
    private final int maxDrag;
    private View content;
    private boolean locked;
    private float progress;
    // Whether the content has moved since the last touch down.
    private boolean moved;

    public SlidingRootView(Context context) {
        super(context);
        // A fixed id, so that the activity saves and restores this view's state.
        setId(android.R.id.widget_frame);
        float density = getResources().getDisplayMetrics().density;
        // For example at density 2.0 the content travels 360 px.
        maxDrag = Math.round(180 * density);
        transform = new CompositeTransform(Arrays.<Transform>asList(
                new ScaleTransform(0.65f), new ElevationTransform(8 * density)));
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    /**
     * Adds the content on top of the children added so far.
     */
    void setContent(View content) {
        // Must be called before the first layout or progress change, since onLayout and the
        // transform both use content.
        this.content = content;
        addView(content);
    }

    void setMenuLocked(boolean locked) {
        this.locked = locked;
    }

    void addProgressCallback(ProgressCallback callback) {
        progressCallbacks.add(callback);
    }

    void addDrawerCallback(DrawerCallback callback) {
        drawerCallbacks.add(callback);
    }

    /**
     * Puts the menu open or closed at once, without animation.
     */
    void setMenuOpened(boolean open) {
        // Progress is set before layout is requested, so onLayout places the content at the new
        // offset; drawer callbacks then hear the end state at once, with no drag-state change.
        setProgress(open ? 1 : 0);
        requestLayout();
        for (DrawerCallback callback : drawerCallbacks) {
            callback.setOpen(open);
        }
    }

    private void setProgress(float progress) {
        this.progress = progress;
        transform.apply(progress, content);
        for (ProgressCallback callback : progressCallbacks) {
            callback.onProgress(progress);
        }
    }

    @Override
    public boolean isMenuClosed() {
        // Only an exact 0 counts as closed; any offset, even one pixel, counts as open.
        return progress == 0;
    }

    @Override
    public boolean isMenuLocked() {
        return locked;
    }

    @Override
    public void openMenu() {
        // Both animate; drawer callbacks learn the end state when the drag helper returns to idle.
        slideTo(maxDrag);
    }

    @Override
    public void closeMenu() {
        slideTo(0);
    }

    private void slideTo(int left) {
        // smoothSlideViewTo returns false when the content is already at the target, and then no
        // frame is posted.
        if (dragHelper.smoothSlideViewTo(content, left, 0)) {
            ViewCompat.postOnAnimation(this, settle);
        }
    }

    // Moves the content one animation frame on; runs by frame callbacks rather than from draw.
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            // Passing true posts the final switch to idle instead of running it inside this frame.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(SlidingRootView.this, this);
            }
        }
    };

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout puts the content back at 0; move it to where the progress has it.
        content.offsetLeftAndRight(Math.round(progress * maxDrag));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Cleared at each down so every gesture starts as a possible tap;
            // onViewPositionChanged sets it again.
            moved = false;
        }
        // While the menu is open, touches on the content are taken here (a tap there closes it).
        boolean onOpenContent = !isMenuClosed()
                && dragHelper.isViewUnder(content, (int) ev.getX(), (int) ev.getY());
        return dragHelper.shouldInterceptTouchEvent(ev) || onOpenContent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        // A lift with no move since the down is a tap.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !moved && !locked && !isMenuClosed()
                && dragHelper.isViewUnder(content, (int) ev.getX(), (int) ev.getY())) {
            closeMenu();
        }
        // Always true, so this view keeps receiving the rest of every gesture it is given.
        return true;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putBoolean("open", !isMenuClosed());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        setMenuOpened(bundle.getBoolean("open"));
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Locking stops drags only; openMenu and closeMenu still slide the content because
            // they don't capture it.
            return !locked && child == content;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range for the content lets the helper treat horizontal motion over it as
            // a drag to capture.
            return child == content ? maxDrag : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between closed and fully open; with maxDrag 360, a left of -20
            // becomes 0 and a left of 400 becomes 360.
            return Math.max(0, Math.min(left, maxDrag));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            moved = true;
            // For example left 90 with maxDrag 360 gives progress 0.25.
            setProgress((float) left / maxDrag);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A fling decides the end; without one the nearer end wins.
            boolean open = xvel > 0 || (xvel == 0 && progress > 0.5f);
            dragHelper.settleCapturedViewAt(open ? maxDrag : 0, 0);
            // settleCapturedViewAt only starts the motion; the posted settle runnable moves it on
            // each frame.
            ViewCompat.postOnAnimation(SlidingRootView.this, settle);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING) {
                for (DrawerCallback callback : drawerCallbacks) {
                    callback.onDragStart();
                }
            } else if (state == ViewDragHelper.STATE_IDLE) {
                for (DrawerCallback callback : drawerCallbacks) {
                    // Reported once motion stops, whether it ended from a drag, a fling, openMenu
                    // or closeMenu.
                    callback.setOpen(!isMenuClosed());
                }
            }
        }
    }
}
