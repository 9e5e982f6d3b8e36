package app.ui.callback;

/**
 * setOpen reports the settled open state; onDragStart reports that dragging has started.
 */
public interface DrawerCallback {
    void setOpen(boolean open);

    void onDragStart();
}
