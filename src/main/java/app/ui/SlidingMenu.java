/*
 * Gives callers of the builder only the ability to close the menu.
 */
package app.ui;

/**
 * The side menu that SlidingMenuBuilder.build returns.
 */
public interface SlidingMenu {
    void closeMenu();
}
