package app.ui.drawer;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;

import app.ui.MenuHost;

public class MenuDragCallback extends DrawerLayout {

    /**
     * Must be set through setAdaptee before any override runs, because each one dereferences it.
     */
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
        // Lock mode: 1 = locked closed, 2 = locked open, 0 = unlocked
        if (menuHost.isMenuLocked() && menuHost.isMenuClosed()) return 1;
        // Locked and open reports 2; whenever the menu is not locked, 0 is returned whatever its
        // open state.
        if (menuHost.isMenuLocked() && !menuHost.isMenuClosed()) return 2;
        return 0;
    }

    @Override
    public boolean isDrawerVisible(int direction) {
        return !menuHost.isMenuClosed();
    }

    @Override
    public void openDrawer(int direction) {

        menuHost.openMenu();
    }

    public void setAdaptee(MenuHost menuHost) {
        this.menuHost = menuHost;
    }
}
