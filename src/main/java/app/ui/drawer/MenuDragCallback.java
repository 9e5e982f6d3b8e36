/*
 * Presents a MenuHost through the DrawerLayout API: open, close, visibility and lock-mode queries
 * are all answered by the host, and the direction argument is ignored everywhere.
 */
package app.ui.drawer;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;

import app.ui.MenuHost;

public class MenuDragCallback extends DrawerLayout {

    private MenuHost menuHost;

    public MenuDragCallback(Context context) {
        super(context);
    }

    @Override
    public void closeDrawer(int direction) {
        menuHost.closeMenu();
    }

    @Override
    public int getDrawerLockMode(int direction) {
        // Lock mode comes from the host's locked and closed flags together, e.g. locked and closed
        // gives LOCK_MODE_LOCKED_CLOSED.
        if (menuHost.isMenuLocked() && menuHost.isMenuClosed()) return LOCK_MODE_LOCKED_CLOSED;
        // Whenever the menu is not locked, it reports unlocked whatever its open state.
        if (menuHost.isMenuLocked() && !menuHost.isMenuClosed()) return LOCK_MODE_LOCKED_OPEN;
        return LOCK_MODE_UNLOCKED;
    }

    @Override
    public boolean isDrawerVisible(int direction) {
        return !menuHost.isMenuClosed();
    }

    @Override
    public void openDrawer(int direction) {

        menuHost.openMenu();
    }

    /**
     * Must be called before any override runs, since each one dereferences menuHost.
     */
    public void setAdaptee(MenuHost menuHost) {
        this.menuHost = menuHost;
    }
}
