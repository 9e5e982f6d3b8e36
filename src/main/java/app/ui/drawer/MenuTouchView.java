/*
 * View whose onTouchEvent consumes touches only while the host menu is closed and lets them pass
 * while it is open; setMenuHost must be called before any touch arrives.
 */
package app.ui.drawer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.ui.MenuHost;

public class MenuTouchView extends View {

    private MenuHost menuHost;

    public MenuTouchView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return menuHost.isMenuClosed();
    }

    public void setMenuHost(MenuHost menuHost) {
        this.menuHost = menuHost;
    }
}
