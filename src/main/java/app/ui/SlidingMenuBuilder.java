/*
 * Setters only record options and return the builder; build then takes the activity's current
 * content view out of android.R.id.content, stacks the inflated menu, a MenuTouchView and that
 * content inside a new SlidingRootView, and sets the root as the content view. With a toolbar, an
 * ActionBarDrawerToggle is driven from the root through MenuDragCallback and MenuDrawerListener.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.drawer.MenuDragCallback;
import app.ui.drawer.MenuDrawerListener;
import app.ui.drawer.MenuTouchView;

/**
 * Puts a menu layout behind the activity's content view. Call build after setContentView.
 */
public class SlidingMenuBuilder {
    private final Activity activity;
    private Toolbar toolbar;
    private boolean menuOpened;
    private boolean menuLocked;
    private Bundle savedState;
    private int menuLayout;

    public SlidingMenuBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingMenuBuilder withToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingMenuBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public SlidingMenuBuilder withMenuLocked(boolean locked) {
        this.menuLocked = locked;
        return this;
    }

    public SlidingMenuBuilder withSavedState(Bundle state) {
        this.savedState = state;
        return this;
    }

    public SlidingMenuBuilder withMenuLayout(int layout) {
        this.menuLayout = layout;
        return this;
    }

    public SlidingMenu build() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        // The first child is what setContentView put there; it must be removed before the root can
        // adopt it, since a view can have only one parent.
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);

        SlidingRootView root = new SlidingRootView(activity);
        // Children stack in the order they are added: the menu at the bottom, the touch view over
        // it, the content on top.
        View menu = LayoutInflater.from(activity).inflate(menuLayout, root, false);
        root.addView(menu);
        MenuTouchView touchView = new MenuTouchView(activity);
        touchView.setMenuHost(root);
        root.addView(touchView);
        root.setContent(content);
        root.setMenuLocked(menuLocked);
        activity.setContentView(root);

        if (toolbar != null) {
            MenuDragCallback drawer = new MenuDragCallback(activity);
            drawer.setAdaptee(root);
            // No content descriptions: app.ui has no string resources of its own.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawer, toolbar, 0, 0);
            MenuDrawerListener listener = new MenuDrawerListener(toggle, root);
            root.addProgressCallback(listener);
            root.addDrawerCallback(listener);
            toggle.syncState();
        }
        // After a re-creation the root's own saved state, restored after onCreate, decides.
        root.setMenuOpened(menuOpened && savedState == null);
        return root;
    }
}
