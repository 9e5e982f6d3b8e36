/*
 * Lets helpers query and move the menu without knowing its view class.
 */
package app.ui;

/**
 * What MenuDragCallback and MenuTouchView ask of the view that holds the menu.
 */
public interface MenuHost {
    boolean isMenuClosed();

    boolean isMenuLocked();

    void openMenu();

    void closeMenu();
}
